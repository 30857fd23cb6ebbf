// Stand-in for Play Billing's SKU details query task (called a2.t_2 by the code): answers one SkuDetails
// per requested SKU while the store service is bound, and posts them to the a2.u_2 listener.
package a2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class t_2 implements Callable<Object> {
    private final b_2 client;
    private final String type;
    private final List<p_2> skus;
    private final u_2 listener;

    public t_2(b_2 client, String type, List<p_2> skus, u_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        if (!client.a()) {
            client.b().post(() -> listener.f(m_2.j, null));
            return null;
        }
        final List<SkuDetails> details = new ArrayList<>();
        for (p_2 sku : skus) {
            details.add(new SkuDetails(sku.sku, type));
        }
        client.b().post(() -> listener.f(m_2.i, details));
        return null;
    }
}
