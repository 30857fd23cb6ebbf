// Stand-in for the Mobile Ads SDK's AdRequest (s2.d_2) and its Builder (s2.d_2.a_2).
package s2;

public class d_2 {
    public d_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
