// Stand-in for Play Core's ReviewManager (called k5.d_2 by the code).
package k5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import n5.i_2;
import n5.m_2;

public class d_2 {
    public final h_2 a;

    public d_2(h_2 service) {
        a = service;
    }

    /** launchReviewFlow: starts the store's review screen the info names. */
    public m_2<Void> b(Activity activity, Object reviewInfo) {
        if (!(reviewInfo instanceof Intent)) {
            return j0.a_2.g(new IllegalArgumentException("No review info"));
        }
        try {
            activity.startActivity((Intent) reviewInfo);
        } catch (ActivityNotFoundException e) {
            return j0.a_2.g(e);
        }
        i_2<Void> source = new i_2<>();
        source.b(null);
        return source.a;
    }
}
