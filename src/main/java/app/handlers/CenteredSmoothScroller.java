/*
 * A smooth scroller whose offset lines up the centre of the target view with the centre of the
 * box, instead of aligning an edge.
 */
package app.handlers;

import android.content.Context;

public class CenteredSmoothScroller extends androidx.recyclerview.widget.p_2 {
    public CenteredSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Returns the box centre minus the view centre, and snapPreference is ignored. For example,
     * box 0..1000 and view 100..300 give 500 - 200 = 300.
     */
    @Override
    public int e(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Calculate the center position of the RecyclerView
        int viewportCenter = boxStart + (boxEnd - boxStart) / 2;
        int viewCenter = viewStart + (viewEnd - viewStart) / 2;
        return viewportCenter - viewCenter;
    }
}
