// Stand-in for a Mobile Ads SDK app-wide setup object (r3.sb0); nothing to set up here.
package r3;

import android.content.Context;

public final class sb0 {
    public static sb0 p;

    public void A(Context context, String appId) {
    }
}
