/*
 * Provider that forwards get to a delegate assigned later through its public field. Calling get
 * before the delegate is set throws IllegalStateException.
 */
package app.support;

public final class DelegatingSupplier<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        final Provider<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        }
        throw new IllegalStateException();
    }
}
