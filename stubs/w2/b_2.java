// Stand-in for the Mobile Ads SDK's InitializationStatus (w2.b_2).
package w2;

public interface b_2 {
}
