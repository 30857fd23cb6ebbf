package app.support;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    /**
     * Enables the component unless it is already enabled, either explicitly or by its manifest
     * default.
     */
    public static void enableComponent(final PackageManager packageManager, final ComponentName componentName, final int n) {
        final int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        boolean checkManifest = true;
        // State 1 (ENABLED) means it is already enabled explicitly, so nothing is changed.
        if (componentEnabledSetting == 1) {
            return;
        }
        // State 2 (DISABLED) skips the manifest lookup and goes straight to enabling.
        if (componentEnabledSetting == 2) {
            checkManifest = false;
        }
        if (checkManifest) {
            final String packageName = componentName.getPackageName();
            final String className = componentName.getClassName();
            try {
                final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 516);
                final ComponentInfo[][] componentLists = {
                        packageInfo.activities, packageInfo.services, packageInfo.providers
                };
                search:
                for (int i = 0; i < 3; ++i) {
                    final ComponentInfo[] components = componentLists[i];
                    if (components != null) {
                        for (final ComponentInfo componentInfo : components) {
                            if (componentInfo.name.equals(className)) {
                                // Already enabled by default in the manifest.
                                if (componentInfo.isEnabled()) {
                                    return;
                                }
                                // Found but disabled in the manifest, so stop searching and enable
                                // it below.
                                break search;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
                // Fall through and enable the component explicitly.
            }
        }
        // Flag 1 (DONT_KILL_APP) keeps the app process running while the state changes.
        packageManager.setComponentEnabledSetting(componentName, 1, 1);
    }
}
