package app.tasks;

import in.brarania.aartichalisasangrah.ActivityLauncher;

/**
 * Posted by the launcher with a delay; moves on to the next screen when it runs.
 */
public final class DelayedStartTask implements Runnable {
    public final ActivityLauncher launcher;

    public DelayedStartTask(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.launchNextScreen();
    }
}
