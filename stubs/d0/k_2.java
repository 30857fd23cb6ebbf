// Stand-in for AndroidX NotificationCompat.Action (called d0.k_2 by the code): one notification button.
package d0;

import android.app.PendingIntent;

public class k_2 {
    final int icon;
    final CharSequence title;
    final PendingIntent intent;

    public k_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
