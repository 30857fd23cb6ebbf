// Stand-in for AppCompat's AlertDialog (called androidx.appcompat.app.d_2 by the code): the
// platform AlertDialog, built from the AlertParams of its builder d_2.a_2.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

public class d_2 extends AlertDialog {
    d_2(Context context) {
        super(context);
    }

    /** AlertDialog.Builder. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** setPositiveButton. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        /** create. */
        public d_2 a() {
            d_2 dialog = new d_2(a.a);
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            if (a.q != null) {
                dialog.setView(a.q);
            } else if (a.p != 0) {
                // Inflated with the builder's context, so android:onClick reaches its activity.
                dialog.setView(LayoutInflater.from(a.a).inflate(a.p, null));
            }
            dialog.setCancelable(a.k);
            if (a.k) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }
    }
}
