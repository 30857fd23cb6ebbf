package app.logging;

/**
 * The app's shared logger; SafeBundle holds its one instance.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }
}
