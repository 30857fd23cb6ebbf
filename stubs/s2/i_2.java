// Stand-in for the Mobile Ads SDK's LoadAdError (s2.i_2): why an ad load failed.
package s2;

public class i_2 extends a_2 {
    public i_2(int code, String message) {
        super(code, message);
    }
}
