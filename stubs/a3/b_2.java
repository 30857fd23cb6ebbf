// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (a3.b_2), empty by default.
package a3;

import s2.i_2;

public abstract class b_2 {
    /** The load failed. */
    public void a(i_2 error) {
    }

    /** An ad (an a3.a_2) loaded. */
    public void b(Object ad) {
    }
}
