// Stand-in for Play Core's TaskCompletionSource (called n5.i_2 by the code).
package n5;

public class i_2<T> {
    public final m_2<T> a = new m_2<>();

    /** setResult (ignored once the task is complete). */
    public void b(T result) {
        a.set(result, null);
    }

    /** setException (ignored once the task is complete). */
    public void c(Exception exception) {
        a.set(null, java.util.Objects.requireNonNull(exception));
    }
}
