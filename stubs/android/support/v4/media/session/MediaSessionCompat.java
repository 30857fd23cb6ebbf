// Stand-in for the support library's MediaSessionCompat: wraps a platform
// android.media.session.MediaSession (token, active state, metadata, flags); its controller's
// transport controls reach the MediaSessionCompat.Callback directly, posted to the callback's handler.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MediaSessionCompat {
    /** The session itself. */
    public final Impl a;
    /** A controller of this session. */
    public final MediaControllerCompat b;
    /** Active-state listeners (the code that activates the session tells them). */
    public final List<e_2> c = new ArrayList<>();

    public MediaSessionCompat(Context context, String tag) {
        a = new Impl(new MediaSession(context, tag));
        b = new MediaControllerCompat(a);
    }

    /** Listener told when the session's active state changes. */
    public interface e_2 {
        void a();
    }

    /** Receives the transport controls; override what is handled. */
    public abstract static class Callback {
        public void onPlay() {
        }

        public void onPause() {
        }

        public void onSkipToNext() {
        }

        public void onSkipToPrevious() {
        }

        public void onFastForward() {
        }

        public void onRewind() {
        }
    }

    /** The session object (field a). */
    @SuppressWarnings("deprecation")
    public static final class Impl {
        private final MediaSession session;
        private Callback callback;
        private Handler handler;

        Impl(MediaSession session) {
            this.session = session;
        }

        /** The session token, for the media notification. */
        public MediaSession.Token c() {
            return session.getSessionToken();
        }

        /** Releases the session. */
        public void a() {
            callback = null;
            session.release();
        }

        /** Sets whether the session is active. */
        public void b(boolean active) {
            session.setActive(active);
        }

        /** Sets the callback that the transport controls reach, run on the handler (this thread's when null). */
        public void e(Callback cb, Handler handler) {
            callback = cb;
            this.handler = handler != null ? handler : new Handler();
        }

        /** Posts a transport control: the callback method it calls. */
        void send(Consumer<Callback> control) {
            Callback cb = callback;
            if (cb == null) {
                return;
            }
            handler.post(() -> {
                if (callback == cb) {
                    control.accept(cb);
                }
            });
        }

        /** Sets the metadata. */
        public void f(MediaMetadataCompat metadata) {
            session.setMetadata(metadata == null ? null : metadata.toPlatform());
        }

        /** Sets the session flags. */
        public void h(int flags) {
            session.setFlags(flags);
        }
    }
}
