// Stand-in for Play Core's Task (called n5.m_2 by the code): completed once, by its n5.i_2,
// with a result or an exception; then its listeners run, each on its executor.
package n5;

import java.util.concurrent.Executor;

public class m_2<T> {
    /** Registrations waiting for completion. */
    public final l_2<T> b = new l_2<>();
    private boolean complete;
    private T result;
    private Exception exception;

    m_2() {
    }

    /** addOnSuccessListener. */
    public m_2<T> b(Executor executor, c_2 listener) {
        b.b(new f_2<T>(executor, listener, 1));
        g();
        return this;
    }

    /** addOnFailureListener. */
    public m_2<T> a(Executor executor, b_2 listener) {
        b.b(new f_2<T>(executor, listener, 2));
        g();
        return this;
    }

    /** Runs the queued registrations if the task is complete. */
    public void g() {
        if (isComplete()) {
            b.flush(this);
        }
    }

    private synchronized boolean isComplete() {
        return complete;
    }

    /** isSuccessful. */
    public synchronized boolean e() {
        return complete && exception == null;
    }

    /** The result; null when failed or not complete. */
    public synchronized T f() {
        return result;
    }

    synchronized Exception exception() {
        return exception;
    }

    /** Completes the task, unless it is complete already. */
    void set(T value, Exception error) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
        }
        g();
    }
}
