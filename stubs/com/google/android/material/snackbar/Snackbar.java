// Stand-in for Material's Snackbar (with its SnackbarLayout): a short message with an optional
// action button, shown at the bottom of the screen for a while.
package com.google.android.material.snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar extends BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final SnackbarLayout layout;

    private Snackbar(ViewGroup parent, SnackbarLayout layout, int duration) {
        super(parent, layout, duration);
        this.layout = layout;
    }

    /**
     * make: a snackbar for the nearest FrameLayout with id android.R.id.content going up from
     * view, else the top-most FrameLayout met.
     */
    public static Snackbar j(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (View at = view; at != null; ) {
            if (at instanceof FrameLayout) {
                parent = (ViewGroup) at;
                if (at.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent up = at.getParent();
            at = up instanceof View ? (View) up : null;
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        SnackbarLayout layout = new SnackbarLayout(parent.getContext());
        layout.message.setText(text);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new Snackbar(parent, layout, duration);
    }

    /** setAction: a tap runs listener, then dismisses; no text or listener hides the button. */
    public Snackbar k(CharSequence text, View.OnClickListener listener) {
        Button action = layout.action;
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setText(text);
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
        return this;
    }

    /** setTextColor of the message. */
    public Snackbar l(int color) {
        layout.message.setTextColor(color);
        return this;
    }

    /** setActionTextColor. */
    public Snackbar m(int color) {
        layout.action.setTextColor(color);
        return this;
    }

    /** The snackbar's view: the message (id R.id.snackbar_text) and the action button in a row. */
    public static final class SnackbarLayout extends BaseTransientBottomBar.i_2 {
        private final TextView message;
        private final Button action;

        SnackbarLayout(Context context) {
            super(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(0xFF323232);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            message = new TextView(context);
            message.setId(in.brarania.aartichalisasangrah.R.id.snackbar_text);
            message.setTextColor(0xFFFFFFFF);
            row.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            action = new Button(context);
            action.setVisibility(View.GONE);
            row.addView(action);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
