// Stand-in for Play Billing's BillingBroadcastManager (called a2.r_2 by the code): holds the context and
// the purchases-updated receiver that BillingConnectListener registers.
package a2;

import android.content.Context;

public class r_2 {
    /** The client's context. */
    public Object n;
    /** The a2.q_2 receiver (its c points back here). */
    public Object o;

    r_2(Context context, q_2 receiver) {
        n = context;
        o = receiver;
        receiver.c = this;
    }
}
