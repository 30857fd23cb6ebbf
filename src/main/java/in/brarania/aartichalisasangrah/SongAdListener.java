package in.brarania.aartichalisasangrah;

import s2.h_2;

/** A listener to handle interstitial ad lifecycle events. */
public class SongAdListener extends h_2 {
	
	public final ActivitySong.AdOwner owner;
	
	/** The Listener constructor. */
	public SongAdListener(ActivitySong.AdOwner owner) {
		this.owner = owner;
		
	}
	
	/** Clears the activity's interstitial ad reference. */
	@Override
	public void c() {
		owner.activity.interstitialAd = null;
	}
	
	@Override
	public void a() {
		// a() and b(error) both call advanceByLoopMode, so playback moves on the same way on
		// either path.
		owner.activity.advanceByLoopMode();
	}
	
	@Override
	public void b(s2.a_2 error) {
		owner.activity.advanceByLoopMode();
	}
}
