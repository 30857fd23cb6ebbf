// Stand-in for Play Core's OnFailureListener (called n5.b_2 by the code).
package n5;

public interface b_2 {
    void c(Exception exception);
}
