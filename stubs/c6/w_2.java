// Stand-in for an immutable list (called c6.w_2 by the code): a fixed copy of the given items.
package c6;

import java.util.AbstractList;
import java.util.List;

public final class w_2 extends AbstractList<Object> {
    private final Object[] items;

    public w_2(List<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
