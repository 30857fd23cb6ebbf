/*
 * Generic interface for objects that produce a value of type T on request.
 */
package app.support;

public interface Provider<T> {
    T get();
}
