// Stand-in for Play Core's OnCompleteListener (called n5.d_2 by the code).
package n5;

public interface d_2 {
    @SuppressWarnings("rawtypes")
    void a(m_2 task);
}
