/*
 * Opens a house-ad banner's store link in whichever app handles ACTION_VIEW. kind records which
 * constructor ran: 0 for an interstitial and 1 for an ad view. onClick uses it to cast target
 * back.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.brarania.aartichalisasangrah.MyAdView;
import in.brarania.aartichalisasangrah.MyInterstitialAd;

/**
 * The download button of a house ad: opens the store link of the banner on screen. The
 * constructor fixes which screen holds the banners.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    public DownloadClickListener(MyInterstitialAd target, int index) {
        kind = 0;
        this.target = target;
        this.index = index;
    }

    public DownloadClickListener(MyAdView target, int index) {
        kind = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Context context;
        BannerItem banner;
        // index picks from the ad view's ads list or the interstitial's banners list. The
        // interstitial is itself the Context that starts the activity.
        if (kind == 1) {
            MyAdView adView = (MyAdView) target;
            context = adView.c0();
            banner = adView.ads.get(index);
        } else {
            MyInterstitialAd ad = (MyInterstitialAd) target;
            context = ad;
            banner = ad.banners.get(index);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.link)));
    }
}
