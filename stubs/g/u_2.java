// Stand-in for AppCompat's WindowDecorActionBar (called g.u_2 by the code): wraps the platform
// action bar of an activity.
package g;

import android.app.ActionBar;
import android.content.Context;

public class u_2 extends a_2 {
    /** The activity the bar belongs to. */
    public final Context a;
    /** The bar's toolbar (its setTitle sets the title); here the platform action bar itself. */
    public final ActionBar e;

    u_2(Context context, ActionBar bar) {
        a = context;
        e = bar;
    }
}
