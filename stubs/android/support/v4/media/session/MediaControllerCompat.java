// Stand-in for the support library's MediaControllerCompat: the session's controller, whose
// transport controls reach the session's callback.
package android.support.v4.media.session;

public class MediaControllerCompat {
    /** The controller itself. */
    public final Impl a;

    MediaControllerCompat(MediaSessionCompat.Impl session) {
        a = new Impl(session);
    }

    /** The controller object (field a). */
    public static final class Impl {
        private final e_2 controls;

        Impl(MediaSessionCompat.Impl session) {
            controls = new e_2(session);
        }

        /** The transport controls. */
        public e_2 a() {
            return controls;
        }
    }

    /** The transport controls. */
    public static class e_2 {
        private final MediaSessionCompat.Impl session;

        e_2(MediaSessionCompat.Impl session) {
            this.session = session;
        }

        /** Fast-forward. */
        public void a() {
            session.send(MediaSessionCompat.Callback::onFastForward);
        }

        /** Pause. */
        public void b() {
            session.send(MediaSessionCompat.Callback::onPause);
        }

        /** Play. */
        public void c() {
            session.send(MediaSessionCompat.Callback::onPlay);
        }

        /** Rewind. */
        public void d() {
            session.send(MediaSessionCompat.Callback::onRewind);
        }

        /** Skip to next. */
        public void e() {
            session.send(MediaSessionCompat.Callback::onSkipToNext);
        }

        /** Skip to previous. */
        public void f() {
            session.send(MediaSessionCompat.Callback::onSkipToPrevious);
        }
    }
}
