// Stand-in for AndroidX NotificationCompat.Builder (called d0.m_2 by the code): collects the
// notification's parts and builds a real android.app.Notification through Notification.Builder.
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import java.util.ArrayList;

public class m_2 {
    /** Priority (Notification.PRIORITY_*). */
    public int l;
    /** Holds the small icon (o.icon) and the flags set with f(). */
    public Notification o = new Notification();
    /** Content intent. */
    public PendingIntent g;
    /** The action buttons, in order. */
    public ArrayList<k_2> b = new ArrayList<>();
    /** The style, applied at build time. */
    public s_2 j;
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private Bitmap largeIcon;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        o.when = System.currentTimeMillis();
    }

    /** Sets the title. */
    public void e(CharSequence title) {
        this.title = title;
    }

    /** Sets the text. */
    public void d(CharSequence text) {
        this.text = text;
    }

    /** Sets the large icon. */
    public void g(Bitmap icon) {
        largeIcon = icon;
    }

    /** Sets or clears a Notification.FLAG_* bit. */
    public void f(int flag, boolean on) {
        o.flags = on ? o.flags | flag : o.flags & ~flag;
    }

    /** Adds an action button. */
    public void a(int icon, CharSequence title, PendingIntent intent) {
        b.add(new k_2(icon, title, intent));
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification b() {
        Notification.Builder nb = new Notification.Builder(context, channelId)
                .setWhen(o.when)
                .setPriority(l)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setContentIntent(g);
        if (o.icon != 0) {
            nb.setSmallIcon(o.icon);
        }
        for (k_2 action : b) {
            nb.addAction(action.icon, action.title, action.intent);
        }
        if (j != null) {
            nb.setStyle(j.toPlatform());
        }
        Notification n = nb.build();
        n.flags |= o.flags;
        return n;
    }
}
