// Stand-in for AndroidX Observer (called androidx.lifecycle.q_2 by the code).
package androidx.lifecycle;

public interface q_2 {
    /** onChanged with the new value. */
    void b(Object value);
}
