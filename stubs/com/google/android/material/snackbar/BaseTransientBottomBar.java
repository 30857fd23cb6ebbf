// Stand-in for Material's BaseTransientBottomBar (with its view, called i_2 by the code): a bar
// added at the bottom of a parent view on show and removed after its duration.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    /** The bar's view. */
    public final i_2 c;

    private final ViewGroup parent;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::dismiss;

    BaseTransientBottomBar(ViewGroup parent, i_2 view, int duration) {
        this.parent = parent;
        this.c = view;
        this.duration = duration;
    }

    /**
     * show: adds the view to the parent and removes it after the duration (0: 2750 ms, -1:
     * 1500 ms, -2: never, above 0: that many ms).
     */
    public void n() {
        if (c.getParent() == null) {
            parent.addView(c);
        }
        handler.removeCallbacks(hide);
        int ms = duration == 0 ? 2750 : duration == -1 ? 1500 : duration;
        if (ms > 0) {
            handler.postDelayed(hide, ms);
        }
    }

    void dismiss() {
        handler.removeCallbacks(hide);
        ViewParent at = c.getParent();
        if (at instanceof ViewGroup) {
            ((ViewGroup) at).removeView(c);
        }
    }

    /** The bar's view, a FrameLayout. */
    public static class i_2 extends FrameLayout {
        i_2(Context context) {
            super(context);
        }
    }
}
