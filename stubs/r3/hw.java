// Stand-in for the Mobile Ads SDK's mediation adapter creator (r3.hw); there are no adapters here.
package r3;

public final class hw {
}
