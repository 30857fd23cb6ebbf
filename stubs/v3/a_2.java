// Stand-in for Play Billing's internal logger (called v3.a_2 by the code): hands on to android.util.Log.
package v3;

import android.util.Log;

public class a_2 {
    /** Logs a verbose message. */
    public static void e(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Logs a warning. */
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
