// Stand-in for Play Core's AppUpdateOptions implementation (called c5.t_2 by the code).
package c5;

public final class t_2 extends c_2 {
    /** allowAssetPackDeletion has no effect: there are no asset packs here. */
    public t_2(int type, boolean allowAssetPackDeletion) {
        super(type);
    }
}
