package app.logging;

import android.util.Log;

/**
 * The app's shared logger: writes to android.util.Log under one tag.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger("App");

    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
