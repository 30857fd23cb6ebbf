// Stand-in for AndroidX BackStackRecord (called androidx.fragment.app.a_2 by the code): a
// transaction of one fragment manager; commit applies it at once.
package androidx.fragment.app;

public class a_2 extends j0_2 {
    private final b0_2 manager;
    private boolean committed;

    public a_2(b0_2 manager) {
        this.manager = manager;
    }

    /** Applies the replacements and returns -1 (not on a back stack). */
    @Override
    public int c() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        for (int i = 0; i < fragments.size(); i++) {
            manager.replace(containerIds.get(i), fragments.get(i));
        }
        return -1;
    }
}
