// Stand-in for the Mobile Ads SDK's start-up status (r3.pv0), read from the manager.
package r3;

import com.google.android.gms.internal.ads.h0_2;

public final class pv0 implements w2.b_2 {
    private final h0_2 mgr;

    public pv0(h0_2 manager) {
        mgr = manager;
    }

    @Override
    public String toString() {
        return mgr.e ? "ready" : "starting";
    }
}
