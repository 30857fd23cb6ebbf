// Stand-in for AndroidX NotificationManagerCompat (called d0.q_2 by the code): posts through the
// platform NotificationManager.
package d0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class q_2 {
    private final NotificationManager manager;

    public q_2(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows (or replaces) the notification with this id. */
    public void b(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
