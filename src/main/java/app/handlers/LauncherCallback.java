/*
 * Forwards every event received through a to the launcher's checkPermissionAndProceed, without
 * looking at the event itself.
 */
package app.handlers;

import in.brarania.aartichalisasangrah.ActivityLauncher;

public final class LauncherCallback implements w2.c_2 {

    public final ActivityLauncher launcher;

    public LauncherCallback(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void a(w2.b_2 event) {
        launcher.checkPermissionAndProceed();
    }

}
