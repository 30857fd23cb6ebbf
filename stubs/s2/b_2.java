// Stand-in for the Mobile Ads SDK's AdListener (s2.b_2): banner load events, empty by default.
package s2;

public abstract class b_2 {
    /** The load failed. */
    public void c(i_2 error) {
    }

    /** An ad loaded. */
    public void e() {
    }
}
