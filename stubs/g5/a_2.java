// Stand-in for Play Core's InstallStateUpdatedListener (called g5.a_2 by the code).
package g5;

public interface a_2 {
    /** Receives a com.google.android.play.core.install.InstallState. */
    void a(Object state);
}
