// Stand-in for AndroidX PreferenceFragmentCompat (called b_2 by the code): a fragment showing the
// manager's screen as a scrolling list of rows; a tap runs the click listener, then a list
// preference offers its entries and a switch toggles, each new value passing the change listener.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Unlike AndroidX, which lists preferences in a RecyclerView, this stub puts plain LinearLayout
 * rows in a ScrollView and rebuilds every row on each change.
 */
public abstract class b_2 extends androidx.fragment.app.n_2 {
    /** The preference manager, made in H. */
    public e_2 h0;
    /** Whether a screen has been set. */
    public boolean j0;
    /** Whether the view is made and bound. */
    public boolean k0;
    /** Main-looper handler; message 1 binds the screen to the list. */
    public Handler m0 = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 1) {
            return false;
        }
        bind();
        return true;
    });

    private LinearLayout rows;

    public b_2() {
    }

    /** onCreatePreferences: fill h0.g. */
    public abstract void p0(Bundle savedInstanceState, String rootKey);

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        h0 = new e_2(c0());
        h0.fragment = this;
        p0(savedInstanceState, null);
    }

    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(c0());
        rows = new LinearLayout(c0());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    @Override
    public void U(View view, Bundle savedInstanceState) {
        super.U(view, savedInstanceState);
        if (j0) {
            bind();
        }
        k0 = true;
    }

    @Override
    public void J() {
        m0.removeMessages(1);
        super.J();
    }

    /** findPreference: null when there is no screen. */
    public Preference a(CharSequence key) {
        return h0 == null || h0.g == null ? null : h0.g.O(key);
    }

    /** Binds the list again soon, once it has been bound. */
    void rebind() {
        if (k0 && !m0.hasMessages(1)) {
            m0.obtainMessage(1).sendToTarget();
        }
    }

    private void bind() {
        if (rows != null) {
            rows.removeAllViews();
            if (h0.g != null) {
                addRows(h0.g);
            }
        }
    }

    private void addRows(PreferenceGroup group) {
        for (Preference pref : group.children) {
            if (pref.visible) {
                rows.addView(row(pref));
                // Every nested group's children are listed inline here, a nested screen included,
                // whereas AndroidX shows a nested screen as one row that opens it.
                if (pref instanceof PreferenceGroup) {
                    addRows((PreferenceGroup) pref);
                }
            }
        }
    }

    private View row(Preference pref) {
        Context context = rows.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(pref.title);
        title.setTextSize(16);
        texts.addView(title);
        CharSequence summary = pref.shownSummary();
        if (!TextUtils.isEmpty(summary)) {
            TextView text = new TextView(context);
            text.setText(summary);
            texts.addView(text);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (pref instanceof TwoStatePreference) {
            Switch state = new Switch(context);
            state.setChecked(((TwoStatePreference) pref).checked);
            state.setClickable(false);
            state.setFocusable(false);
            row.addView(state);
        }
        row.setOnClickListener(v -> click(pref));
        return row;
    }

    private void click(Preference pref) {
        if (pref.s != null && pref.s.a(pref)) {
            return;
        }
        if (pref instanceof ListPreference) {
            ListPreference list = (ListPreference) pref;
            // AndroidX shows a list preference's choices in a dialog fragment through the fragment
            // manager; this stub shows a platform AlertDialog directly.
            new AlertDialog.Builder(c0())
                    .setTitle(list.title)
                    .setSingleChoiceItems(list.entries, list.index(), (dialog, which) -> {
                        dialog.dismiss();
                        String value = list.values[which].toString();
                        if (list.allow(value)) {
                            list.Q(value);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (pref instanceof TwoStatePreference) {
            TwoStatePreference toggle = (TwoStatePreference) pref;
            boolean value = !toggle.checked;
            if (toggle.allow(value)) {
                toggle.O(value);
            }
        }
    }
}
