// Stand-in for Play services' ObjectWrapper (p3.b_2): wraps a value to hand to a service.
package p3;

public final class b_2<T> {
    private final T value;

    public b_2(T value) {
        this.value = value;
    }
}
