// Stand-in for Play Billing's BillingClientImpl (called a2.b_2 by the code). No store is installed here,
// so nothing binds and the client stays unready (unpaid); BillingConnectListener does the connection
// steps itself on the public fields. Only a test that registers and binds a Play Store billing service
// can make it ready.
package a2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends a_2 {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "BillingClient");
        t.setDaemon(true);
        return t;
    });

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent to the billing service. */
    public String b = "stand-in";
    public r_2 d;
    public Context e;
    public ServiceConnection g;
    /** The bound billing service, set by a2.k_2. */
    IBinder binder;
    private final boolean pending;
    private final Handler main = new Handler(Looper.getMainLooper());

    public b_2(String unused, boolean enablePending, Context context, l_2 listener) {
        Context app = context.getApplicationContext();
        e = app != null ? app : context;
        pending = enablePending;
        d = new r_2(e, new q_2(listener));
    }

    /** Whether the client is connected to a bound billing service. */
    public boolean a() {
        return a == 2 && binder != null;
    }

    /** A handler on the main looper. */
    public Handler b() {
        return main;
    }

    /** The connection's current result. */
    public e_2 d() {
        return a() ? m_2.i : m_2.j;
    }

    /**
     * Runs the task on a background thread; if it has not finished after timeoutMs it is cancelled
     * and onTimeout runs on h. Returns null when the task could not be started.
     */
    public Future<?> e(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler h) {
        final Future<?> f;
        try {
            f = POOL.submit(task);
        } catch (RuntimeException x) {
            v3.a_2.f("BillingClient", "Async task throws exception " + x);
            return null;
        }
        h.postDelayed(() -> {
            if (!f.isDone() && f.cancel(true) && onTimeout != null) {
                v3.a_2.f("BillingClient", "Async task is taking too long, cancel it!");
                onTimeout.run();
            }
        }, timeoutMs);
        return f;
    }

    @Override
    public e_2 c(Activity activity, SkuDetails details) {
        if (!a()) {
            v3.a_2.f("BillingClient", "Service disconnected.");
            return m_2.j;
        }
        Intent buy = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("SKU", details.a)
                .putExtra("SKU_TYPE", details.b)
                .putExtra("enablePendingPurchases", pending)
                .putExtra("playBillingLibraryVersion", b);
        try {
            activity.startActivity(buy);
        } catch (ActivityNotFoundException x) {
            v3.a_2.f("BillingClient", "No store activity for the purchase.");
            return m_2.b;
        }
        return m_2.i;
    }
}
