// Stand-in for AppCompat's AppCompatActivity (called g.h_2 by the code): a FragmentActivity with
// an activity-result registry, a back dispatcher, a view-model store and the action bar.
package g;

import android.app.ActionBar;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.q_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.w_2;

import java.util.concurrent.atomic.AtomicInteger;

public class h_2 extends q_2 {
    /** Counter the code uses to make registry keys unique. */
    public final AtomicInteger t = new AtomicInteger();
    /** getActivityResultRegistry. */
    public final ActivityResultRegistry u = new ActivityResultRegistry(this);
    /** getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher s = new OnBackPressedDispatcher(this);
    private c0_2 viewModelStore;
    private u_2 supportActionBar;

    public h_2() {
    }

    /** getViewModelStore: one store for the activity's life. */
    public c0_2 y() {
        if (viewModelStore == null) {
            viewModelStore = new c0_2();
        }
        return viewModelStore;
    }

    /** getSupportActionBar: the platform action bar, or null when the activity has none. */
    public a_2 K() {
        if (supportActionBar == null) {
            ActionBar bar = getActionBar();
            if (bar != null) {
                supportActionBar = new u_2(this, bar);
            }
        }
        return supportActionBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!u.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelStore != null) {
            for (w_2 model : viewModelStore.a.values()) {
                model.a();
            }
            viewModelStore.a.clear();
        }
    }
}
