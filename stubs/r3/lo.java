// Stand-in for a Mobile Ads SDK flag (r3.lo): a flag with its built-in value.
package r3;

public final class lo<T> {
    final T value;

    lo(T value) {
        this.value = value;
    }
}
