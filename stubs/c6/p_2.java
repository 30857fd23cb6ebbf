// Stand-in for Crashlytics' report thread (called c6.p_2 by the code): name, importance, frames.
package c6;

public final class p_2 {
    public final String name;
    public final Integer importance;
    public final w_2 frames;

    /** The fourth argument is not used. */
    public p_2(String name, Integer importance, w_2 frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
