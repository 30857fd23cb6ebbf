// Stand-in for the Mobile Ads SDK's InterstitialAd (a3.a_2): every load reports "no fill" (code 3)
// on the main thread unless a test called AdView.setFillForTest(true); a loaded ad's show reports
// shown, then dismissed.
package a3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdView;

import r3.c30;
import s2.h_2;
import s2.i_2;

public abstract class a_2 {
    private h_2 callback;

    private a_2() {
    }

    /** Loads an interstitial; the outcome reaches the callback later, on the main thread. */
    public static void a(Context context, String unitId, s2.d_2 request, b_2 loadCallback) {
        final boolean filled = AdView.isFillForTest();
        c30.b.post(() -> {
            if (filled) {
                loadCallback.b(new a_2() { });
            } else {
                loadCallback.a(new i_2(3, "No fill."));
            }
        });
    }

    public void b(h_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad: its callback hears shown, then dismissed, on the main thread. */
    public void d(Activity activity) {
        final h_2 cb = callback;
        if (cb != null) {
            c30.b.post(cb::c);
            c30.b.post(cb::a);
        }
    }
}
