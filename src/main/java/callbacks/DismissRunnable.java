package callbacks;

import app.handlers.MenuClickHandler;

import in.brarania.aartichalisasangrah.MyInterstitialAd;

/**
 * Closes the house interstitial after its delay, the way its close button does.
 */
public final class DismissRunnable implements Runnable {
    public final MyInterstitialAd ad;

    public DismissRunnable(MyInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        new MenuClickHandler(ad).onClick(ad.cancelButton);
    }
}
