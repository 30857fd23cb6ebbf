// Stand-in for Play Billing's acknowledge timeout (called a2.v_2 by the code): reports the service timeout.
package a2;

public class v_2 implements Runnable {
    private final n_2 listener;
    private final f_2 params;

    public v_2(n_2 listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.b(m_2.k, params.a);
    }
}
