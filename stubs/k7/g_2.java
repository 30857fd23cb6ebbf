// Stand-in for Firebase's library-version component (called k7.g_2 by the code): only the
// interface that reads a library version out of a context.
package k7;

public final class g_2 {
    private g_2() {
    }

    /** Reads a version string from a Context (passed as Object). */
    public interface a_2 {
        String c(Object context);
    }
}
