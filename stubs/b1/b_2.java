// Stand-in for AndroidX Palette (called b1.b_2 by the code): holds its default filter, the filter
// type and the swatch type.
package b1;

public final class b_2 {
    /** The default filter: refuses near-black and near-white colours. */
    public static final b_3 a = (rgb, hsl) -> hsl[2] > 0.05f && hsl[2] < 0.95f;

    private b_2() {
    }

    /** Decides whether a colour may become a swatch. */
    public interface b_3 {
        boolean a(int rgb, float[] hsl);
    }

    /** A colour found in the image and the number of pixels it stands for. */
    public static final class c_2 {
        /** The colour (opaque RGB). */
        public final int d;
        /** The number of pixels. */
        public final int e;
        private float[] hsl;

        c_2(int rgb, int population) {
            d = rgb;
            e = population;
        }

        /** Hue [0, 360), saturation and lightness [0, 1]. */
        public float[] b() {
            if (hsl == null) {
                hsl = hsl(d);
            }
            return hsl.clone();
        }

        static float[] hsl(int rgb) {
            float r = (rgb >> 16 & 255) / 255f;
            float g = (rgb >> 8 & 255) / 255f;
            float b = (rgb & 255) / 255f;
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float delta = max - min;
            float l = (max + min) / 2f;
            float h = 0f;
            float s = 0f;
            if (delta > 0f) {
                s = Math.min(1f, delta / (1f - Math.abs(2f * l - 1f)));
                if (max == r) {
                    h = (g - b) / delta;
                } else if (max == g) {
                    h = (b - r) / delta + 2f;
                } else {
                    h = (r - g) / delta + 4f;
                }
                h *= 60f;
                if (h < 0f) {
                    h += 360f;
                }
            }
            return new float[] {h % 360f, s, l};
        }
    }
}
