package in.brarania.aartichalisasangrah;

import s2.h_2;

/** A listener to handle interstitial ad lifecycle events. */
public class MenuAdListener extends h_2 {
	
	public final ActivityMenu.AdOwner owner;
	
	/** The Listener constructor. */
	public MenuAdListener(ActivityMenu.AdOwner owner) {
		this.owner = owner;
	}
	
	/** Clears the activity's interstitial ad reference. */
	@Override
	public void c() {
		// Drops the stored ad so the activity cannot show the same one again.
		owner.activity.interstitialAd = null;
	}
	
}
