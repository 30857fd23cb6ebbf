// Stand-in for Play Core's OnSuccessListener (called n5.c_2 by the code).
package n5;

public interface c_2 {
    void f(Object result);
}
