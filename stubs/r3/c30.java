// Stand-in for the Mobile Ads SDK's main-thread handler holder (r3.c30).
package r3;

import android.os.Handler;
import android.os.Looper;

public final class c30 {
    /** Posts to the main looper. */
    public static final Handler b = new Handler(Looper.getMainLooper());

    private c30() {
    }
}
