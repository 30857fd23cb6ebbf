// Stand-in for the Mobile Ads SDK's logger (r.b_2): hands on to android.util.Log.
package r;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void w(String msg) {
        Log.w("Ads", msg);
    }

    public static void B(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
