// Stand-in for AndroidX PreferenceGroup: a preference holding child preferences.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a child (used by the inflater c1.e_2). */
    public void add(Preference child) {
        children.add(child);
        if (manager != null) {
            child.x(manager);
        }
        changed();
    }

    /** findPreference: this group or the first preference below it with the key, else null. */
    public Preference O(CharSequence key) {
        if (TextUtils.equals(this.key, key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).O(key)
                    : TextUtils.equals(child.key, key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void x(androidx.preference.e_2 manager) {
        super.x(manager);
        for (Preference child : children) {
            child.x(manager);
        }
    }

    @Override
    public void A() {
        super.A();
        for (Preference child : children) {
            child.A();
        }
    }
}
