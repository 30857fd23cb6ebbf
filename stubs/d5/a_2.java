// Stand-in for Play Core's ReviewException (called d5.a_2 by the code).
package d5;

public class a_2 extends Exception {
    /** The second argument is not used. */
    public a_2(int errorCode, int unused) {
        super("Review error code " + errorCode);
    }
}
