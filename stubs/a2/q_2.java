// Stand-in for Play Billing's purchases-updated receiver (called a2.q_2 by the code): turns the
// PURCHASES_UPDATED broadcast into a call of the client's a2.l_2 listener.
package a2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class q_2 extends BroadcastReceiver {
    /** Whether the receiver is registered. */
    public boolean b;
    /** The broadcast manager holding this receiver. */
    public r_2 c;
    private final l_2 listener;

    q_2(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        String msg = intent.getStringExtra("DEBUG_MESSAGE");
        List<Purchase> purchases = new ArrayList<>();
        List<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (Exception x) {
                    v3.a_2.f("BillingClient", "Got an exception trying to decode the purchase: " + x);
                }
            }
        }
        if (listener != null) {
            listener.c(new e_2(code, msg == null ? "" : msg), purchases.isEmpty() ? null : purchases);
        }
    }
}
