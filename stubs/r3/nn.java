// Stand-in for the Mobile Ads SDK's start-up listener (r3.nn): marks the manager started and
// tells every queued callback once.
package r3;

import com.google.android.gms.internal.ads.h0_2;

import java.util.ArrayList;
import java.util.List;

public final class nn implements Runnable {
    private final h0_2 mgr;

    public nn(h0_2 manager) {
        mgr = manager;
    }

    @Override
    public void run() {
        List<w2.c_2> queued;
        synchronized (mgr.b) {
            mgr.d = false;
            mgr.e = true;
            queued = new ArrayList<>(mgr.a);
            mgr.a.clear();
        }
        w2.b_2 status = mgr.c();
        for (w2.c_2 cb : queued) {
            cb.a(status);
        }
    }
}
