// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (w2.c_2).
package w2;

public interface c_2 {
    void a(b_2 status);
}
