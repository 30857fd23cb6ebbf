// Stand-in for AndroidX ListPreference: a choice of one entry, saved as its entry value (a string).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    CharSequence[] entries;
    CharSequence[] values;
    String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        entries = a.getTextArray(0);
        values = a.getTextArray(5);
        a.recycle();
    }

    /** setValue: shows and saves the value. */
    public void Q(String value) {
        this.value = value;
        save(value);
        changed();
    }

    /** The index of the current value among the entry values, or -1. */
    int index() {
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    CharSequence shownSummary() {
        int i = index();
        return summary != null || i < 0 || entries == null || i >= entries.length ? summary : entries[i];
    }

    @Override
    void load(SharedPreferences prefs) {
        Q(prefs.getString(key, defaultValue == null ? null : defaultValue.toString()));
    }
}
