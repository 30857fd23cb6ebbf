// Stand-in for AppCompat's AlertController: here only the holder of its AlertParams (b_2).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** AlertParams: what an alert dialog builder has been told. */
    public static class b_2 {
        /** The builder's context. */
        public final Context a;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Cancelable (default true). */
        public boolean k = true;
        /** Layout id of the custom view, used when q is null. */
        public int p;
        /** Custom view. */
        public View q;

        b_2(Context context) {
            a = context;
        }
    }
}
