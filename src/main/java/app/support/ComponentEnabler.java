/*
 * Makes sure an app component ends up enabled. The current enabled setting is read first, and the
 * manifest is consulted only for states other than explicitly enabled or disabled. If the setting
 * is already enabled, or the manifest declares the component enabled, nothing changes. In every
 * other case the component is enabled explicitly.
 */
package app.support;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void enableComponent(final PackageManager packageManager, final ComponentName componentName, final int n) {
        final int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        // checkManifest stays true for every state other than ENABLED and DISABLED, such as the
        // default state, so only those states reach the manifest lookup.
        boolean checkManifest = true;
        // Already enabled explicitly, so nothing is changed.
        if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        // Disabled explicitly: the manifest lookup is skipped and it goes straight to enabling.
        if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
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
                // The label lets a match that is declared disabled leave both loops at once and
                // fall through to the explicit enable.
                search:
                for (int i = 0; i < 3; ++i) {
                    final ComponentInfo[] components = componentLists[i];
                    // getPackageInfo fills only some component arrays depending on the flags, so
                    // an unfilled null array is skipped.
                    if (components != null) {
                        for (final ComponentInfo componentInfo : components) {
                            // Components are matched by class name. If none matches in any of the
                            // three lists, the loops end and the component is enabled explicitly.
                            if (componentInfo.name.equals(className)) {
                                // Already enabled by default in the manifest.
                                if (componentInfo.isEnabled()) {
                                    return;
                                }
                                break search;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
                // Fall through and enable the component explicitly.
            }
        }
        // DONT_KILL_APP keeps the app process running while the state changes.
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
