// Stand-in for Play Core's Tasks helper (called j0.a_2 by the code).
package j0;

import n5.i_2;
import n5.m_2;

public final class a_2 {
    /** A task that has failed with the exception. */
    public static <T> m_2<T> g(Exception exception) {
        i_2<T> source = new i_2<>();
        source.c(exception);
        return source.a;
    }
}
