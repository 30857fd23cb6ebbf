// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (called a2.n_2 by the code).
package a2;

public interface n_2 {
    /** Called with the acknowledgement result for a purchase token. */
    void b(e_2 result, String purchaseToken);
}
