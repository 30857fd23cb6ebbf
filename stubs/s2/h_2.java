// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (s2.h_2): interstitial show
// events, empty by default.
package s2;

public abstract class h_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
