// Stand-in for AndroidX FragmentActivity (called androidx.fragment.app.q_2 by the code): an
// Activity that owns a fragment manager and drives its fragments through its own lifecycle.
package androidx.fragment.app;

import android.app.Activity;

public class q_2 extends Activity {
    private final b0_2 fragments = new b0_2(this);

    /** getSupportFragmentManager. */
    public b0_2 G() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resume();
    }

    @Override
    protected void onPause() {
        fragments.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }
}
