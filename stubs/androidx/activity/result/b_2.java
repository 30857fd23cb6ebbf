// Stand-in for AndroidX ActivityResultCallback (called androidx.activity.result.b_2 by the code).
package androidx.activity.result;

public interface b_2 {
    /** onActivityResult with the parsed result. */
    void a(Object result);
}
