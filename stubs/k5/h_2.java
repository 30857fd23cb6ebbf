// Stand-in for Play Core's ReviewService (called k5.h_2 by the code): the connection to the
// store's review service exists only where the Play Store app is installed.
package k5;

import android.content.Context;
import android.content.pm.PackageManager;

import a2.o_2;

public class h_2 {
    public static final o_2 c = new o_2("ReviewService");
    /** The connection manager; null without the Play Store app. */
    public final e_2 a;
    /** The app's package name. */
    public final String b;

    public h_2(Context context) {
        b = context.getPackageName();
        e_2 manager = null;
        try {
            context.getPackageManager().getPackageInfo(e_2.STORE, 0);
            manager = new e_2(context);
        } catch (PackageManager.NameNotFoundException e) {
            // no store, no review service
        }
        a = manager;
    }
}
