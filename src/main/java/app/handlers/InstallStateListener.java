/*
 * Handles objects passed to a for either the menu activity or the settings fragment, as chosen by
 * constructor. On status 11, it passes the owner's own installStateListener to the owner's
 * appUpdateManager.b and then calls appUpdateManager.c, so both fields must be set on the owner
 * before updates arrive. Other statuses are ignored.
 */
package app.handlers;

import com.google.android.play.core.install.InstallState;

import in.brarania.aartichalisasangrah.ActivityMenu;
import in.brarania.aartichalisasangrah.ActivitySettings;

public final class InstallStateListener implements g5.a_2 {

    public final Object owner;
    public final int kind;

    public InstallStateListener(ActivityMenu target) {
        this.kind = 0;
        this.owner = target;
    }

    public InstallStateListener(ActivitySettings.SettingsFragment target) {
        this.kind = 1;
        this.owner = target;
    }

    @Override
    public final void a(Object update) {
        switch (this.kind) {
            default:
            case 0: {
                ActivityMenu menu = (ActivityMenu) this.owner;
                // The cast assumes every update is an InstallState; any other object throws
                // ClassCastException.
                InstallState state = (InstallState) update;
                // status 11: the update has been downloaded
                if (state.c() == 11) {
                    menu.appUpdateManager.b(menu.installStateListener);
                    menu.appUpdateManager.c();
                }
                return;
            }

            case 1: {
                ActivitySettings.SettingsFragment fragment = (ActivitySettings.SettingsFragment) this.owner;
                InstallState state = (InstallState) update;
                if (state.c() == 11) {
                    fragment.appUpdateManager.b(fragment.installStateListener);
                    fragment.appUpdateManager.c();
                }
            }
        }
    }

}
