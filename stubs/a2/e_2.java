// Stand-in for Play Billing's BillingResult (called a2.e_2 by the code): a response code and a debug message.
package a2;

public class e_2 {
    /** Response code (0 OK, 1 user cancelled, 3 billing unavailable, 5 developer error, 6 error, -1, -3). */
    public final int a;
    private final String message;

    e_2(int code, String message) {
        a = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Response code: " + a + ", debug message: " + message;
    }
}
