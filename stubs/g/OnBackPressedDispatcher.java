// Stand-in for AndroidX OnBackPressedDispatcher (the unnamed type of g.h_2.s): with no back
// callbacks registered, b() does the platform's own back for the activity, which finishes it.
package g;

import android.app.Activity;

public class OnBackPressedDispatcher {
    private final Activity activity;

    OnBackPressedDispatcher(Activity activity) {
        this.activity = activity;
    }

    /** onBackPressed. */
    public void b() {
        activity.finish();
    }
}
