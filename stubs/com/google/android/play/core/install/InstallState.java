// Stand-in for Play Core's InstallState: the state of an update's download and install.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** The install status (11 = downloaded). */
    public abstract int c();
}
