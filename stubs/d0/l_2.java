// Stand-in for AndroidX NotificationCompat.BigPictureStyle (called d0.l_2 by the code).
package d0;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class l_2 extends s_2 {
    /** The big picture. */
    public Bitmap b;
    /** The large icon shown when expanded (a Bitmap or Icon; null hides it once d is set). */
    public Object c;
    /** Whether c was given, i.e. replaces the large icon when expanded. */
    public boolean d;

    @Override
    protected Notification.Style toPlatform() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(b);
        if (d) {
            if (c instanceof Icon) {
                style.bigLargeIcon((Icon) c);
            } else {
                style.bigLargeIcon((Bitmap) c);
            }
        }
        return style;
    }
}
