// Stand-in for AndroidX ViewModel (called androidx.lifecycle.w_2 by the code): data that lives as
// long as its activity's view-model store.
package androidx.lifecycle;

public abstract class w_2 {
    /** clear: called once when the owning store drops the model; a hook for subclasses. */
    public void a() {
    }
}
