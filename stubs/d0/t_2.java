// Stand-in for AndroidX TaskStackBuilder (called d0.t_2 by the code): hands on to the platform
// android.app.TaskStackBuilder.
package d0;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class t_2 {
    private final TaskStackBuilder stack;

    public t_2(Context context) {
        stack = TaskStackBuilder.create(context);
    }

    /** Adds the intent, after the parent activities its manifest entry names. */
    public t_2 b(Intent intent) {
        stack.addNextIntentWithParentStack(intent);
        return this;
    }

    /** A PendingIntent that starts the whole stack. */
    public PendingIntent d(int requestCode, int flags) {
        return stack.getPendingIntent(requestCode, flags);
    }
}
