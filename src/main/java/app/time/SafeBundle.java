/*
 * Wraps an Android Bundle, cloning a supplied one so that keys added to or removed from the
 * caller's Bundle later do not reach this copy. A null key is reported as absent.
 */
package app.time;

import android.os.Bundle;

import app.logging.AppLogger;

public final class SafeBundle {

    public static final AppLogger log = AppLogger.getInstance();
    public final Bundle bundle;

    public SafeBundle() {
        this.bundle = new Bundle();
    }

    public SafeBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean hasKey(String key) {
        return key != null && this.bundle.containsKey(key);
    }

}
