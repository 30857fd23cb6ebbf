// Stand-in for Play Core's AppUpdateManagerFactory and AppUpdateManager (a(Context) gives the
// code its c5.b_2). No store update service here: no update unless a test sets one (g), and
// only a test reports an install status (h).
package p;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import n5.i_2;
import n5.m_2;

/**
 * In this stub, update info comes from one static availability shared by every instance rather
 * than from the Play Store, and install statuses come only from h().
 */
public final class a_2 implements c5.b_2 {
    private static int availability = 1;
    private final Context context;
    private final Set<g5.a_2> listeners = new CopyOnWriteArraySet<>();
    private boolean downloaded;

    private a_2(Context context) {
        this.context = context;
    }

    public static c5.b_2 a(Context context) {
        return new a_2(context);
    }

    /** Test hook: the availability that later lookups report (1 none, 2 available). */
    public static void g(int updateAvailability) {
        availability = updateAvailability;
    }

    /** Test hook: tells the listeners an install status; 11 (downloaded) lets c() succeed. */
    public void h(int status) {
        downloaded |= status == 11;
        InstallState state = new InstallState() {
            @Override
            public int c() {
                return status;
            }
        };
        for (g5.a_2 listener : listeners) {
            listener.a(state);
        }
    }

    @Override
    public m_2<c5.a_2> d() {
        PendingIntent intent = null;
        if (availability == 2) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + context.getPackageName())).setPackage("com.android.vending");
            intent = PendingIntent.getActivity(context, 0, view, PendingIntent.FLAG_IMMUTABLE);
        }
        return done(new c5.a_2(availability, intent));
    }

    @Override
    public void e(g5.a_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void b(g5.a_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public m_2<Void> c() {
        if (!downloaded) {
            return j0.a_2.g(new IllegalStateException("No downloaded update"));
        }
        // Completing only clears the flag, so a second c() fails until status 11 comes again,
        // unlike Play Core, where completeUpdate installs the update and restarts the app.
        downloaded = false;
        return done(null);
    }

    private static <T> m_2<T> done(T result) {
        i_2<T> source = new i_2<>();
        source.b(result);
        return source.a;
    }

    @Override
    public boolean a(c5.a_2 info, int type, Activity activity, int requestCode) throws SendIntentException {
        return f(info, activity, c5.c_2.c(type), requestCode);
    }

    @Override
    public boolean f(c5.a_2 info, Activity activity, c5.c_2 options, int requestCode) throws SendIntentException {
        PendingIntent intent = info.a(options);
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0, null);
        return true;
    }
}
