// Stand-in for Play Billing's AcknowledgePurchaseParams (called a2.f_2 by the code).
package a2;

public class f_2 {
    /** Token of the purchase to acknowledge. */
    public String a;

    public f_2() {
    }
}
