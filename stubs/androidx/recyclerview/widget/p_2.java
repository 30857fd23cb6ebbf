// Stand-in for AndroidX LinearSmoothScroller (called p_2 by the code): says how far the target
// item's view must move to come into place in the list.
package androidx.recyclerview.widget;

import android.content.Context;

public class p_2 extends RecyclerView.SmoothScroller {
    public p_2(Context context) {
    }

    /**
     * The shift (positive: the view moves down) that brings the view [viewStart, viewEnd] into the
     * box [boxStart, boxEnd]: to its start for snapPreference -1, its end for 1, and for 0 just
     * enough to be fully visible (0 when it already is).
     */
    public int e(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference < 0) {
            return boxStart - viewStart;
        }
        if (snapPreference > 0) {
            return boxEnd - viewEnd;
        }
        if (viewStart < boxStart) {
            return boxStart - viewStart;
        }
        return viewEnd > boxEnd ? boxEnd - viewEnd : 0;
    }
}
