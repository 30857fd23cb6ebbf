// Stand-in for AndroidX media's NotificationCompat.MediaStyle (called a1.a_2 by the code): applies
// the platform Notification.MediaStyle.
package a1;

import android.app.Notification;
import android.media.session.MediaSession;

public class a_2 extends d0.s_2 {
    /** Indices of the actions shown in the compact view. */
    public int[] b;
    /** The media session's token, or null. */
    public MediaSession.Token c;

    @Override
    protected Notification.Style toPlatform() {
        Notification.MediaStyle style = new Notification.MediaStyle().setShowActionsInCompactView(b);
        if (c != null) {
            style.setMediaSession(c);
        }
        return style;
    }
}
