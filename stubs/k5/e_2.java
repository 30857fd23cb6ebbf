// Stand-in for Play Core's service connection manager (unnamed in the code; the type of
// k5.h_2.a): binds to the store's review service and runs the request once connected.
package k5;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import n5.i_2;

public final class e_2 {
    static final String STORE = "com.android.vending";
    private final Context context;

    e_2(Context context) {
        this.context = context;
    }

    /** Runs the request when bound; fails the source when the bind is refused. */
    public void b(f_2 request, i_2<?> source) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                context.unbindService(this);
                request.run();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(STORE);
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            source.c(new d5.a_2(-1, 0));
        }
    }
}
