// Stand-in for the Mobile Ads SDK's flag list (r3.qo).
package r3;

import android.content.Context;

public final class qo {
    /** Whether start-up is available: it is. */
    public static final lo<Boolean> j3 = new lo<>(Boolean.TRUE);

    private qo() {
    }

    /** Loads flag overrides; the stand-in has none, its flags are built in. */
    public static void a(Context context) {
    }
}
