// Stand-in for the Mobile Ads SDK's banner view AdView: no ads can be had here, so every load
// reports "no fill" (code 3) to the listener on the main thread; only a test may make loads succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import r3.c30;
import s2.i_2;

public class AdView extends FrameLayout {
    private static volatile boolean fill;
    private s2.b_2 listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** For tests only: makes later banner and interstitial loads succeed (default false). */
    public static void setFillForTest(boolean filled) {
        fill = filled;
    }

    /** Whether loads succeed (see setFillForTest). */
    public static boolean isFillForTest() {
        return fill;
    }

    public void setAdListener(s2.b_2 adListener) {
        listener = adListener;
    }

    /** Loads a banner; the outcome reaches the listener later, on the main thread. */
    public void b(s2.d_2 request) {
        final boolean filled = fill;
        c30.b.post(() -> {
            s2.b_2 l = listener;
            if (destroyed || l == null) {
                return;
            }
            if (filled) {
                l.e();
            } else {
                l.c(new i_2(3, "No fill."));
            }
        });
    }

    /** Destroys the banner: pending outcomes are dropped. */
    public void a() {
        destroyed = true;
    }

    /** Pauses; the stand-in has no refresh to stop. */
    public void c() {
    }

    /** Resumes; the stand-in has no refresh to restart. */
    public void d() {
    }
}
