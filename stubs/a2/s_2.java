// Stand-in for Play Billing's acknowledge task (called a2.s_2 by the code): acknowledges a purchase with
// the bound store service and posts the result to the a2.n_2 listener on the main looper.
package a2;

import java.util.concurrent.Callable;

public class s_2 implements Callable<Object> {
    private final b_2 client;
    private final f_2 params;
    private final n_2 listener;

    public s_2(b_2 client, f_2 params, n_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final e_2 result = client.a() && client.binder.pingBinder() ? m_2.i : m_2.j;
        client.b().post(() -> listener.b(result, params.a));
        return null;
    }
}
