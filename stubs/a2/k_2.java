// Stand-in for Play Billing's service connection (called a2.k_2 by the code): keeps the bound billing
// service's binder in the client and reports the setup to the a2.c_2 listener.
package a2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class k_2 implements ServiceConnection {
    private final b_2 client;
    private final c_2 listener;

    public k_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        v3.a_2.e("BillingClient", "Billing service connected.");
        client.binder = service;
        client.a = 2;
        if (listener != null) {
            listener.a(m_2.i);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        v3.a_2.f("BillingClient", "Billing service disconnected.");
        client.binder = null;
        client.a = 0;
    }
}
