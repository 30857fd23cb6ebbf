/*
 * A single click listener serving three screens, dispatched on the kind set by the constructor.
 * The language setter opens the system locale settings with a hint toast, the menu opens the song
 * screen for a random song, and the interstitial ad screen finishes with RESULT_OK.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import in.brarania.aartichalisasangrah.ActivityLanguageSetter;
import in.brarania.aartichalisasangrah.ActivityMenu;
import in.brarania.aartichalisasangrah.ActivitySong;
import in.brarania.aartichalisasangrah.MyInterstitialAd;
import in.brarania.aartichalisasangrah.R;

import java.util.Random;

public final class MenuClickHandler implements View.OnClickListener {

    /**
     * Its runtime type always matches kind, because each constructor sets both, and that keeps the
     * casts in onClick valid.
     */
    public final Object target;

    public final int kind;

    public MenuClickHandler(ActivityLanguageSetter target) {
        kind = 0;
        this.target = target;
    }

    public MenuClickHandler(ActivityMenu target) {
        kind = 1;
        this.target = target;
    }

    public MenuClickHandler(MyInterstitialAd target) {
        kind = 2;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
            case 0: {
                ActivityLanguageSetter languageSetter = (ActivityLanguageSetter) target;
                languageSetter.startActivity(new Intent("android.settings.LOCALE_SETTINGS"));
                Toast.makeText(languageSetter.getApplicationContext(), R.string.choose_msg, Toast.LENGTH_SHORT).show();
                return;
            }

            case 1: {
                // open a randomly chosen song
                ActivityMenu menu = (ActivityMenu) target;
                Random random = new Random();
                Intent intent = new Intent(menu.getApplicationContext(), ActivitySong.class);
                // nextInt(37) yields 0 to 36 inclusive, so the "key" extra sent to ActivitySong
                // always falls in that range.
                intent.putExtra("key", random.nextInt(37));
                menu.startActivity(intent);
                return;
            }

            case 2: {
                MyInterstitialAd ad = (MyInterstitialAd) target;
                // The result is set before finish so that the activity that launched the ad
                // receives RESULT_OK.
                ad.setResult(Activity.RESULT_OK);
                ad.finish();
                return;
            }
        }
    }

}
