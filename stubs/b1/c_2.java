// Stand-in for AndroidX Palette's Target (called b1.c_2 by the code): the saturation and lightness
// ranges and the scoring weights of the six standard swatch kinds.
package b1;

public final class c_2 {
    /** Vibrant. */
    public static final c_2 d = new c_2(0.35f, 1f, 1f, 0.3f, 0.5f, 0.7f);
    /** Light vibrant. */
    public static final c_2 e = new c_2(0.35f, 1f, 1f, 0.55f, 0.74f, 1f);
    /** Dark vibrant. */
    public static final c_2 f = new c_2(0.35f, 1f, 1f, 0f, 0.26f, 0.45f);
    /** Muted. */
    public static final c_2 g = new c_2(0f, 0.3f, 0.4f, 0.3f, 0.5f, 0.7f);
    /** Light muted. */
    public static final c_2 h = new c_2(0f, 0.3f, 0.4f, 0.55f, 0.74f, 1f);
    /** Dark muted. */
    public static final c_2 i = new c_2(0f, 0.3f, 0.4f, 0f, 0.26f, 0.45f);

    /** Saturation: minimum, target, maximum. */
    public final float[] a;
    /** Lightness: minimum, target, maximum. */
    public final float[] b;
    /** Weights of saturation, lightness and population. */
    public final float[] c = {0.24f, 0.52f, 0.24f};

    private c_2(float s0, float s1, float s2, float l0, float l1, float l2) {
        a = new float[] {s0, s1, s2};
        b = new float[] {l0, l1, l2};
    }
}
