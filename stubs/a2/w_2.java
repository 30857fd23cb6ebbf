// Stand-in for Play Billing's SKU query timeout (called a2.w_2 by the code): reports the service timeout.
package a2;

public class w_2 implements Runnable {
    private final u_2 listener;

    public w_2(u_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.f(m_2.k, null);
    }
}
