// Stand-in for AndroidX Fragment (called androidx.fragment.app.n_2 by the code): a part of an
// activity's screen with its own view, driven through its lifecycle by the activity's fragment
// manager b0_2.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 {
    /** Set by the lifecycle methods, as subclasses that override them do too. */
    public boolean P;
    /** The activity this fragment is attached to; set by b0_2. */
    q_2 host;
    /** The view K made; set by b0_2. */
    View view;

    public n_2() {
    }

    /** onCreate: attached (k() gives the activity), view not made yet. */
    public void H(Bundle savedInstanceState) {
        P = true;
    }

    /** onCreateView. */
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void U(View view, Bundle savedInstanceState) {
    }

    /** onResume. */
    public void Q() {
        P = true;
    }

    /** onPause. */
    public void P() {
        P = true;
    }

    /** onDestroy. */
    public void J() {
        P = true;
    }

    /** getContext: the host activity, or null before attach. */
    public Context k() {
        return host;
    }

    /** requireContext. */
    public Context c0() {
        return b0();
    }

    /** requireActivity. */
    public q_2 b0() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** getString. */
    public String C(int resId) {
        return c0().getString(resId);
    }

    /** requireView. */
    public View d0() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from K.");
        }
        return view;
    }

    /** startActivity. */
    public void o0(Intent intent) {
        c0().startActivity(intent);
    }
}
