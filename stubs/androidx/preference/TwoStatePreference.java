// Stand-in for AndroidX TwoStatePreference: an on/off preference saved as a boolean.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

public class TwoStatePreference extends Preference {
    boolean checked;

    public TwoStatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setChecked: shows and saves the state. */
    public void O(boolean checked) {
        this.checked = checked;
        save(checked);
        changed();
    }

    @Override
    void load(SharedPreferences prefs) {
        O(prefs.getBoolean(key, Boolean.parseBoolean(String.valueOf(defaultValue))));
    }
}
