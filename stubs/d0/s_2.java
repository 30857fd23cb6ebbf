// Stand-in for AndroidX NotificationCompat.Style (its name never appears in the code; d0.s_2 here):
// the base of the notification styles, turned into a platform Notification.Style at build time.
package d0;

import android.app.Notification;

public abstract class s_2 {
    /** Links this style to the builder, which applies it when it builds. */
    public void e(m_2 builder) {
        if (builder != null && builder.j != this) {
            builder.j = this;
        }
    }

    /** The platform style this one stands for. */
    protected abstract Notification.Style toPlatform();
}
