// Stand-in for AppCompat's ActionBar (called g.a_2 by the code): the type g.h_2.K() returns.
package g;

public abstract class a_2 {
}
