package app.support;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The remote app-update service; each call sends the package name and a bundle of options, and
 * the service answers through the callback.
 */
public interface AppUpdateService extends IInterface {
    void startUpdate(String packageName, Bundle bundle, AppUpdateCallback callback);

    void completeUpdate(String packageName, Bundle bundle, AppUpdateCallback callback);
}
