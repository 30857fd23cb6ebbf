// Stand-in for AndroidX PreferenceManager (called e_2 by the code): gives the default shared
// preferences, saves the preferences' values there and holds the screen being shown.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    /** The editor used while e (no-commit mode) is on; the caller applies it. */
    public SharedPreferences.Editor d;
    /** No-commit mode: values are put into d and not applied. */
    public boolean e;
    /** The screen being shown. */
    public PreferenceScreen g;

    private final Context context;
    /** The fragment showing g, told when a preference changes. */
    b_2 fragment;

    public e_2(Context context) {
        this.context = context;
    }

    /** The default shared preferences: "<package>_preferences". */
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    SharedPreferences prefs() {
        return a(context);
    }

    /** Saves a Boolean or String value under key. */
    void save(String key, Object value) {
        SharedPreferences.Editor editor;
        if (e) {
            if (d == null) {
                d = prefs().edit();
            }
            editor = d;
        } else {
            editor = prefs().edit();
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        if (!e) {
            editor.apply();
        }
    }

    void changed() {
        if (fragment != null) {
            fragment.rebind();
        }
    }
}
