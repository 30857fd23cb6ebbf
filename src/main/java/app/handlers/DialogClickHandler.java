/*
 * Dialog button listener for two screens, chosen by constructor. For the menu, it stops the music
 * service if it is running, clears the ad_timer preferences and closes the menu. For the settings
 * fragment, it passes a locale-settings intent to the fragment's o0.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import in.brarania.aartichalisasangrah.ActivityMenu;
import in.brarania.aartichalisasangrah.ActivitySettings;
import in.brarania.aartichalisasangrah.ServiceMusicPlayer;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final Object target;
    
    public final int kind;
    
    public DialogClickHandler(ActivityMenu target) {
        kind = 0;
        this.target = target;
    }

    public DialogClickHandler(ActivitySettings.SettingsFragment target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
            case 0: {
                // stop playback, reset the ad timer and quit
                ActivityMenu menu = (ActivityMenu) target;
                // The stop request goes out only when the service is found running, but the
                // ad_timer preferences are cleared in both cases before the activity finishes.
                if (AppUtils.isServiceRunning(menu.getApplicationContext())) {
                    menu.stopService(new Intent(menu.getApplicationContext(), ServiceMusicPlayer.class));
                }
                menu.getSharedPreferences("ad_timer", Context.MODE_PRIVATE).edit().clear().apply();
                menu.finish();
                return;
            }

            case 1: {
                ActivitySettings.SettingsFragment fragment = (ActivitySettings.SettingsFragment) target;
                fragment.o0(new Intent("android.settings.LOCALE_SETTINGS"));
            }
        }
    }

}
