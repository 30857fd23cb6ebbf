// Stand-in for Play Core's Logger (called a2.o_2 by the code): String.format into android.util.Log.
package a2;

import android.util.Log;

import java.util.Locale;

public class o_2 {
    private final String tag;

    public o_2(String tag) {
        this.tag = tag;
    }

    /** Logs at info level. */
    public void d(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    /** Logs at error level. */
    public void b(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
