// Stand-in for AndroidX ContextCompat (called e0.a_2 by the code).
package e0;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** checkSelfPermission: PERMISSION_GRANTED or PERMISSION_DENIED, as the platform says. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
