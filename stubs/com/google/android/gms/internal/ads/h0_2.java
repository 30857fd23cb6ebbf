// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (h0_2): the start-up state the
// launcher drives. No ads service exists here, so start-up completes as soon as it is asked to
// start, and the queued callbacks are told on the main thread (see r3.nn).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import r3.c30;
import r3.hw;
import r3.nn;
import r3.pv0;

public final class h0_2 {
    private static final h0_2 INSTANCE = new h0_2();

    /** Callbacks waiting for start-up to finish. */
    public final List<w2.c_2> a = new ArrayList<>();
    /** Lock for this manager's state. */
    public final Object b = new Object();
    /** The settings service; null until d(Context). */
    public Remote c;
    /** Starting. */
    public boolean d;
    /** Started. */
    public boolean e;
    /** The application context; null until d(Context). */
    public Context f;
    /** The start-up status; made on first demand. */
    public pv0 g;

    private h0_2() {
    }

    public static h0_2 a() {
        return INSTANCE;
    }

    /** The SDK version. */
    public String b() {
        return "23.0.0";
    }

    /** The start-up status. */
    public w2.b_2 c() {
        synchronized (b) {
            if (g == null) {
                g = new pv0(this);
            }
            return g;
        }
    }

    /** Sets up the settings service. */
    public void d(Context context) {
        synchronized (b) {
            if (c == null) {
                c = new Remote();
            }
            Context app = context.getApplicationContext();
            f = app != null ? app : context;
        }
    }

    /** The settings service; as a remote service, each call may throw RemoteException. */
    public static final class Remote {
        private nn listener;

        private Remote() {
        }

        /** Registers the start-up listener. */
        public void W1(nn startListener) throws RemoteException {
            listener = startListener;
        }

        /** Sets the adapter creator; there are no mediation adapters here. */
        public void P3(hw adapterCreator) throws RemoteException {
        }

        /** Starts: the listener runs on the main thread. */
        public void b() throws RemoteException {
            if (listener != null) {
                c30.b.post(listener);
            }
        }

        /** Takes an app id and a wrapped context, which the stand-in does not need. */
        public void z4(String appId, p3.b_2<?> wrapped) throws RemoteException {
        }
    }
}
