// Stand-in for Play Core's AppUpdateInfo (called c5.a_2 by the code).
package c5;

import android.app.PendingIntent;

public class a_2 {
    /** updateAvailability: 1 none, 2 available. */
    public final int a;
    private final PendingIntent intent;

    public a_2(int availability, PendingIntent intent) {
        this.a = availability;
        this.intent = intent;
    }

    /** The intent that starts an update of the options' type; null without an update. */
    public PendingIntent a(c_2 options) {
        int type = options.type();
        return a == 2 && (type == 0 || type == 1) ? intent : null;
    }
}
