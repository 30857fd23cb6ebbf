// Stand-in for AndroidX FragmentTransaction (called androidx.fragment.app.j0_2 by the code): a list
// of fragment replacements that commit applies.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class j0_2 {
    /** Pending replacements: container ids and fragments, in call order. */
    final ArrayList<Integer> containerIds = new ArrayList<>();
    final ArrayList<n_2> fragments = new ArrayList<>();

    /** replace: the fragment takes the place of those in the container with that id. */
    public j0_2 e(int containerViewId, n_2 fragment) {
        containerIds.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /** commit. */
    public abstract int c();
}
