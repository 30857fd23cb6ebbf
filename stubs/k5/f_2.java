// Stand-in for Play Core's requestInAppReview remote task (called k5.f_2 by the code): gives
// the review info, an intent for the store's review screen of the app.
package k5;

import android.content.Intent;
import android.net.Uri;

import n5.i_2;

public class f_2 implements Runnable {
    private final h_2 service;
    private final i_2<Object> source;

    /** The third argument receives the info; the second (the caller's own copy) is not used. */
    @SuppressWarnings("unchecked")
    public f_2(h_2 service, i_2<?> tracking, i_2<?> source) {
        this.service = service;
        this.source = (i_2<Object>) source;
    }

    @Override
    public void run() {
        source.b(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.b)).setPackage(e_2.STORE));
    }
}
