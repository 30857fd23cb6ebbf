// Stand-in for AndroidX RecyclerView (with its Adapter, ViewHolder, LayoutManager and
// SmoothScroller, called e_2, a0_2, LayoutManager, SmoothScroller by the code): a vertical
// scrolling list that shows every item of its adapter, top to bottom, without recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    private final LinearLayout list;
    private final List<a0_2> holders = new ArrayList<>();
    private e_2 adapter;
    private LayoutManager layout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** setAdapter: shows all of the adapter's items (none for null). */
    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.view = null;
        }
        holders.clear();
        list.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.view = this;
        }
        refresh();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.view = null;
        }
        this.layout = layout;
        if (layout != null) {
            layout.view = this;
        }
    }

    /** Binds every position again, making holders for new positions and dropping surplus ones. */
    private void refresh() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            list.removeViewAt(holders.size());
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                a0_2 holder = adapter.e(list, 0);
                holders.add(holder);
                list.addView(holder.a);
            }
            adapter.d(holders.get(i), i);
        }
    }

    /** Scrolls by the offset the scroller asks for to bring its target item into place. */
    private void scrollTo(SmoothScroller scroller) {
        if (scroller.a < 0 || scroller.a >= list.getChildCount()) {
            return;
        }
        View child = list.getChildAt(scroller.a);
        int viewStart = list.getTop() + child.getTop() - getScrollY();
        int viewEnd = viewStart + child.getHeight();
        int boxStart = getPaddingTop();
        int boxEnd = getHeight() - getPaddingBottom();
        int snap = viewStart < boxStart ? -1 : viewEnd > boxEnd ? 1 : 0;
        int offset = scroller instanceof p_2
                ? ((p_2) scroller).e(viewStart, viewEnd, boxStart, boxEnd, snap) : 0;
        scrollBy(0, -offset);
    }

    /** Adapter: makes (e) and binds (d) one holder per item; a() is the item count. */
    public abstract static class e_2 {
        public final DataObservable a = new DataObservable();

        public e_2() {
        }

        public abstract a0_2 e(ViewGroup parent, int viewType);

        public abstract void d(a0_2 holder, int position);

        public abstract int a();
    }

    /** The adapter's data observable: b() (notifyDataSetChanged) rebinds the attached list. */
    public static final class DataObservable {
        private RecyclerView view;

        DataObservable() {
        }

        public void b() {
            if (view != null) {
                view.refresh();
            }
        }
    }

    /** ViewHolder: holds one item view. */
    public abstract static class a0_2 {
        public final View a;

        public a0_2(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            a = itemView;
        }
    }

    /** LayoutManager: lays the items out (always vertically here) and starts smooth scrolls. */
    public abstract static class LayoutManager {
        private RecyclerView view;

        public void startSmoothScroll(SmoothScroller scroller) {
            if (view != null) {
                view.scrollTo(scroller);
            }
        }
    }

    /** SmoothScroller: scrolls to the item at position a. */
    public abstract static class SmoothScroller {
        public int a = -1;
    }
}
