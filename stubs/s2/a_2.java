// Stand-in for the Mobile Ads SDK's AdError (s2.a_2): an error code and message.
package s2;

public class a_2 {
    private final int code;
    /** The message. */
    public final String b;

    protected a_2(int code, String message) {
        this.code = code;
        b = message;
    }

    @Override
    public String toString() {
        return code + ": " + b;
    }
}
