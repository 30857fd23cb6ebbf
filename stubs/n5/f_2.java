// Stand-in for Play Core's task listener registration (called n5.f_2 by the code): a
// listener and its executor, told when the task is complete.
package n5;

import java.util.concurrent.Executor;

public class f_2<T> {
    private final Executor executor;
    private final Object listener;
    private final int kind; // 0 completion, 1 success, 2 failure

    public f_2(Executor executor, d_2 listener) {
        this(executor, listener, 0);
    }

    f_2(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    /** Hands the complete task to the listener on its executor, if the outcome concerns it. */
    void run(m_2<T> task) {
        boolean ok = task.e();
        if (kind == 0) {
            executor.execute(() -> ((d_2) listener).a(task));
        } else if (kind == 1 && ok) {
            executor.execute(() -> ((c_2) listener).f(task.f()));
        } else if (kind == 2 && !ok) {
            executor.execute(() -> ((b_2) listener).c(task.exception()));
        }
    }
}
