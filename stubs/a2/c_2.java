// Stand-in for Play Billing's BillingClientStateListener (called a2.c_2 by the code).
package a2;

public interface c_2 {
    /** Called with the result of the billing setup. */
    void a(e_2 result);
}
