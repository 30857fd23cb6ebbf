// Stand-in for AndroidX Preference (with its change and click listeners, called Preference.d_2 and
// Preference.e_2 by the code): one settings entry with a key, title and summary, read from the
// android: attributes of a preferences XML tag.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

public class Preference {
    /** The android: attributes read, in ascending id order (indexes 0 and 5 are ListPreference's). */
    static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entryValues};

    /** OnPreferenceChangeListener. */
    public d_2 r;
    /** OnPreferenceClickListener. */
    public e_2 s;

    String key;
    CharSequence title;
    CharSequence summary;
    Object defaultValue;
    boolean visible = true;
    androidx.preference.e_2 manager;

    public Preference(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        title = a.getText(1);
        key = a.getString(2);
        summary = a.getText(3);
        TypedValue v = a.peekValue(4);
        if (v != null) {
            defaultValue = v.type == TypedValue.TYPE_INT_BOOLEAN ? (Object) (v.data != 0) : a.getString(4);
        }
        a.recycle();
    }

    /** onAttachedToHierarchy: takes the manager and loads the saved value, or the default. */
    public void x(androidx.preference.e_2 manager) {
        this.manager = manager;
        SharedPreferences prefs = manager.prefs();
        if (key != null && (prefs.contains(key) || defaultValue != null)) {
            load(prefs);
        }
    }

    /** onDetached. */
    public void A() {
        manager = null;
    }

    /** setVisible. */
    public void L(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            changed();
        }
    }

    /** setSummary. */
    public void K(CharSequence summary) {
        this.summary = summary;
        changed();
    }

    /** Sets the value from prefs (which holds the key) or from the default. */
    void load(SharedPreferences prefs) {
    }

    /** The summary text shown. */
    CharSequence shownSummary() {
        return summary;
    }

    /** callChangeListener. */
    boolean allow(Object value) {
        return r == null || r.b(this, value);
    }

    void save(Object value) {
        if (manager != null && key != null) {
            manager.save(key, value);
        }
    }

    void changed() {
        if (manager != null) {
            manager.changed();
        }
    }

    /** OnPreferenceChangeListener: true lets the new value be saved. */
    public interface d_2 {
        boolean b(Preference preference, Object newValue);
    }

    /** OnPreferenceClickListener: true means the click was handled. */
    public interface e_2 {
        boolean a(Preference preference);
    }
}
