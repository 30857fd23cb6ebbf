// Stand-in for AndroidX FragmentManager (called androidx.fragment.app.b0_2 by the code): keeps the
// fragments shown in an activity's containers and moves them along with the activity's lifecycle.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class b0_2 {
    private final q_2 activity;
    /** Added fragments, in order, with the container each one's view lives in. */
    private final Map<n_2, ViewGroup> added = new LinkedHashMap<>();
    private boolean resumed;

    b0_2(q_2 activity) {
        this.activity = activity;
    }

    /** Attaches the fragment, creates its view into the container and catches up on resume. */
    void add(ViewGroup container, n_2 fragment) {
        added.put(fragment, container);
        fragment.host = activity;
        fragment.H(null);
        View view = fragment.K(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
            fragment.view = view;
            fragment.U(view, null);
        }
        if (resumed) {
            fragment.Q();
        }
    }

    /** Removes the fragments in the container with that id, then adds the new one there. */
    void replace(int containerId, n_2 fragment) {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x"
                    + Integer.toHexString(containerId) + " for fragment " + fragment);
        }
        for (n_2 old : new ArrayList<>(added.keySet())) {
            if (added.get(old) == container) {
                if (resumed) {
                    old.P();
                }
                remove(old);
            }
        }
        add(container, fragment);
    }

    private void remove(n_2 fragment) {
        ViewGroup container = added.remove(fragment);
        fragment.J();
        if (fragment.view != null) {
            container.removeView(fragment.view);
        }
        fragment.view = null;
        fragment.host = null;
    }

    void resume() {
        resumed = true;
        for (n_2 fragment : new ArrayList<>(added.keySet())) {
            fragment.Q();
        }
    }

    void pause() {
        resumed = false;
        for (n_2 fragment : new ArrayList<>(added.keySet())) {
            fragment.P();
        }
    }

    void destroy() {
        for (n_2 fragment : new ArrayList<>(added.keySet())) {
            remove(fragment);
        }
    }
}
