package app.support;

import android.os.Binder;

/**
 * The local binder the update service answers to; subclasses handle its calls in onTransact.
 */
public abstract class AppUpdateCallback extends Binder {
}
