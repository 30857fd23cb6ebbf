// Stand-in for AndroidX ArrayMap (called t.a_2 by the code): the same map as t.h_2.
package t;

public class a_2<K, V> extends h_2<K, V> {
}
