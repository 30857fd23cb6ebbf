package prefs;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import in.brarania.aartichalisasangrah.ActivitySettings.SettingsFragment;

/**
 * Background play comes with pro: a pro user's choice is saved and shown, anyone else keeps the
 * switch off and is offered pro.
 */
public final class BackgroundPlayListener implements Preference.d_2 {
    public final SettingsFragment settings;
    public final SwitchPreference backgroundSwitch;

    public BackgroundPlayListener(SettingsFragment settings, SwitchPreference backgroundSwitch) {
        this.settings = settings;
        this.backgroundSwitch = backgroundSwitch;
    }

    @Override
    public boolean b(Preference preference, Object newValue) {
        boolean pro = settings.preferences.getBoolean("pro", false);
        if (!pro) {
            settings.showGetProDialog();
        }
        // O saves the state, so the switch and the stored value always agree.
        backgroundSwitch.O(pro && (Boolean) newValue);
        return false;
    }
}
