// Stand-in for AndroidX SimpleArrayMap (called t.h_2 by the code): a small map kept in insertion
// order in two parallel lists, keys compared with equals.
package t;

import java.util.ArrayList;
import java.util.Objects;

public class h_2<K, V> {
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();

    /** Index of the key, or -1 when it is absent. */
    public int e(Object key) {
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }

    public V getOrDefault(Object key, V def) {
        int i = e(key);
        return i < 0 ? def : values.get(i);
    }

    /** Stores the value and returns the one it replaces, or null. */
    public V put(K key, V value) {
        int i = e(key);
        if (i < 0) {
            keys.add(key);
            values.add(value);
            return null;
        }
        return values.set(i, value);
    }
}
