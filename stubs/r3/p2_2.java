// Stand-in for the Mobile Ads SDK's start-up fallback (r3.p2_2): tells one callback, only if it
// is still queued.
package r3;

import com.google.android.gms.internal.ads.h0_2;

public final class p2_2 implements Runnable {
    private final h0_2 mgr;
    private final w2.c_2 callback;

    public p2_2(h0_2 manager, w2.c_2 cb) {
        mgr = manager;
        callback = cb;
    }

    @Override
    public void run() {
        synchronized (mgr.b) {
            if (!mgr.a.remove(callback)) {
                return;
            }
        }
        callback.a(mgr.c());
    }
}
