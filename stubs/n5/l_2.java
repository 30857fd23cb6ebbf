// Stand-in for Play Core's task listener queue (unnamed in the code; the type of n5.m_2.b).
package n5;

import java.util.ArrayDeque;

public final class l_2<T> {
    private final ArrayDeque<f_2<T>> queue = new ArrayDeque<>();

    l_2() {
    }

    /** Queues a registration until the task completes (or its g() finds it complete). */
    public synchronized void b(f_2<T> registration) {
        queue.add(registration);
    }

    private synchronized f_2<T> poll() {
        return queue.poll();
    }

    void flush(m_2<T> task) {
        for (f_2<T> next; (next = poll()) != null; ) {
            next.run(task);
        }
    }
}
