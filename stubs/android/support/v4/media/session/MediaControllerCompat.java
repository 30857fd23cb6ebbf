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
            session.send(0);
        }

        /** Pause. */
        public void b() {
            session.send(1);
        }

        /** Play. */
        public void c() {
            session.send(2);
        }

        /** Rewind. */
        public void d() {
            session.send(3);
        }

        /** Skip to next. */
        public void e() {
            session.send(4);
        }

        /** Skip to previous. */
        public void f() {
            session.send(5);
        }
    }
}
