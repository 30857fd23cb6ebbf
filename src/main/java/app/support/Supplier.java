/*
 * Generic interface for objects that return a value of type T from get.
 */
package app.support;

public interface Supplier<T> {
    T get();
}
