// Stand-in for AndroidX Palette's colour quantizer (called b1.a_2 by the code): median cut on
// 5-bit RGB, giving at most maxColors swatches.
package b1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2 {
    /** The swatches found. */
    public final List<b_2.c_2> c = new ArrayList<>();
    private final b_2.b_3[] filters;

    /** Quantizes the ARGB pixels, leaving out colours that any filter refuses. */
    public a_2(int[] pixels, int maxColors, b_2.b_3[] filters) {
        this.filters = filters;
        int[] hist = new int[1 << 15];
        for (int px : pixels) {
            hist[(px >> 9 & 0x7C00) | (px >> 6 & 0x3E0) | (px >> 3 & 31)]++;
        }
        int[] colors = new int[hist.length];
        int n = 0;
        for (int i = 0; i < hist.length; i++) {
            if (hist[i] > 0 && allowed(rgb(i))) {
                colors[n++] = i;
            }
        }
        List<int[]> boxes = new ArrayList<>();
        if (n > 0) {
            boxes.add(new int[] {0, n});
        }
        // The box to cut is the one with the widest range on any single colour component.
        // Palette's quantizer instead cuts the box of largest volume first. A box holding only one
        // colour index has range 0, so it is never cut.
        while (boxes.size() < maxColors) {
            int[] best = null;
            int bestRange = 0;
            int dim = 0;
            for (int[] box : boxes) {
                for (int d = 0; d < 3; d++) {
                    int min = 31;
                    int max = 0;
                    for (int k = box[0]; k < box[1]; k++) {
                        int v = colors[k] >> 5 * d & 31;
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                    if (max - min > bestRange) {
                        best = box;
                        bestRange = max - min;
                        dim = d;
                    }
                }
            }
            if (best == null) {
                break;
            }
            // Sort the box along its widest component, then cut it where half its pixels lie.
            int lo = best[0];
            int hi = best[1];
            int total = 0;
            for (int k = lo; k < hi; k++) {
                colors[k] |= (colors[k] >> 5 * dim & 31) << 15;
            }
            Arrays.sort(colors, lo, hi);
            for (int k = lo; k < hi; k++) {
                colors[k] &= 0x7FFF;
                total += hist[colors[k]];
            }
            int split = lo + 1;
            for (int k = lo, sum = 0; k < hi - 1; k++) {
                sum += hist[colors[k]];
                if (sum * 2 >= total) {
                    split = k + 1;
                    break;
                }
            }
            best[1] = split;
            boxes.add(new int[] {split, hi});
        }
        for (int[] box : boxes) {
            long[] sum = new long[3];
            int population = 0;
            for (int k = box[0]; k < box[1]; k++) {
                int count = hist[colors[k]];
                population += count;
                for (int d = 0; d < 3; d++) {
                    sum[d] += (long) expand(colors[k] >> 5 * d & 31) * count;
                }
            }
            int rgb = 0xFF000000 | (int) (sum[2] / population) << 16 | (int) (sum[1] / population) << 8
                    | (int) (sum[0] / population);
            if (allowed(rgb)) {
                c.add(new b_2.c_2(rgb, population));
            }
        }
    }

    private boolean allowed(int rgb) {
        if (filters != null) {
            for (b_2.b_3 filter : filters) {
                if (!filter.a(rgb, b_2.c_2.hsl(rgb))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The opaque 8-bit colour of a 5-bit RGB index. */
    private static int rgb(int color) {
        return 0xFF000000 | expand(color >> 10 & 31) << 16 | expand(color >> 5 & 31) << 8 | expand(color & 31);
    }

    private static int expand(int c5) {
        return c5 << 3 | c5 >> 2;
    }
}
