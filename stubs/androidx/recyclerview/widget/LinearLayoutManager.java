// Stand-in for AndroidX LinearLayoutManager: the list layout of RecyclerView, which is vertical
// and top to bottom; other orientations are refused.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        if (orientation != RecyclerView.VERTICAL || reverseLayout) {
            throw new UnsupportedOperationException("only a vertical, non-reversed list is supported");
        }
    }
}
