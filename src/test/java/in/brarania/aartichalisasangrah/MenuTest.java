/*
 * Exercises the menu screen: its card list and buttons, the chain of back-press outcomes (exit
 * dialog, rating prompt, background play) and the house ads shown in place of paid ones. Each test
 * starts from AppTest.menu(). The rate, pro, background and last_ad preferences, set before or
 * after that call, choose which branch a back press or a resume takes.
 */
package in.brarania.aartichalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4-6: the menu, its back handling and the house ads. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {

    /**
     * The cards are children of the list's first child, so the index counts cards in display
     * order.
     */
    private ViewGroup card(ActivityMenu menu, int index) {
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        return (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void cardsShuffleAndSettingsOpenTheirScreens() {
        ActivityMenu menu = menu();
        // The list holds 19 cards.
        assertEquals(19, ((ViewGroup) ((RecyclerView) menu.findViewById(R.id.recycler_view)).getChildAt(0)).getChildCount());
        // The 13th card is Sai's: its buttons open Sai's chalisa and aarti.
        card(menu, 12).findViewById(R.id.slow_text).performClick();
        phone.settle();
        // On this card, slow_text opens key 24 and fast_text opens key 25.
        assertEquals(24, phone.top().getIntent().getIntExtra("key", -1));
        assertEquals("Sai Chalisa", ((ActivitySong) phone.top()).songName.getText().toString());
        phone.back();
        card(menu, 12).findViewById(R.id.fast_text).performClick();
        phone.settle();
        assertEquals(25, phone.top().getIntent().getIntExtra("key", -1));
        assertEquals("Sai Aarti", ((ActivitySong) phone.top()).songName.getText().toString());
        phone.back();
        // shuffle_all opens a random song whose key lies between 0 and 36 inclusive.
        phone.tap("shuffle_all");
        int key = phone.top().getIntent().getIntExtra("key", -1);
        assertTrue(phone.top() instanceof ActivitySong && key >= 0 && key <= 36);
        phone.back();
        phone.tap("setting");
        assertTrue(phone.top() instanceof ActivitySettings);
        // Opening settings finishes the menu instead of keeping it underneath.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogAndItsYesClosesTheApp() {
        ActivityMenu menu = menu();
        // ad_timer is given a value so the test can see Yes clear it.
        menu.getSharedPreferences("ad_timer", 0).edit().putLong("t", 1).apply();
        phone.back();
        assertTrue(menu.exitDialog.isShowing());
        phone.tap("No");
        assertFalse(menu.exitDialog.isShowing());
        phone.back();
        phone.tap("Yes");
        assertTrue(printed().contains("app closed"));
        assertTrue(menu.getSharedPreferences("ad_timer", 0).getAll().isEmpty());
        // The two back presses in this test leave rate at 2.
        assertEquals(2, prefs.getInt("rate", 0));
    }

    @Test
    public void thirdBackPressAsksForARatingAndRateNowOpensTheStorePage() {
        // With rate already at 2, the next back press shows the rating dialog instead of the exit
        // dialog.
        prefs.edit().putInt("rate", 2).apply();
        ActivityMenu menu = menu();
        phone.back();
        assertTrue(menu.rateDialog.isShowing());
        assertFalse(menu.exitDialog.isShowing());
        phone.tap("Rate now");
        // The 100 ms lets the review request finish. When it fails, the store page at url_app_link
        // is opened instead.
        phone.advance(100);
        Intent store = phone.outside.get(phone.outside.size() - 1);
        assertEquals(menu.getString(R.string.url_app_link), store.getDataString());
        phone.back();
        assertTrue(menu.exitDialog.isShowing());
        assertEquals(3, prefs.getInt("rate", 0));
    }

    @Test
    public void backWhileMusicPlaysMovesTheAppToTheBackgroundUntilTheTaskIsSwipedAway() {
        // With background play allowed and a song playing, back from the song and then back on the
        // menu shows the background_on toast and no exit dialog. The music keeps playing until the
        // task is removed, which stops the service.
        prefs.edit().putBoolean("background", true).apply();
        ActivityMenu menu = menu();
        card(menu, 0).findViewById(R.id.slow_text).performClick();
        phone.settle();
        phone.back();
        assertTrue(ServiceMusicPlayer.mediaPlayer.isPlaying());
        phone.back();
        assertTrue(printed().contains("toast: " + menu.getString(R.string.background_on)));
        assertFalse(menu.exitDialog.isShowing());
        phone.service().onTaskRemoved(null);
        phone.settle();
        assertEquals(null, phone.service());
    }

    @Test
    public void failedBannerShowsTheHouseBannerWhoseButtonOpensItsStoreLink() {
        ActivityMenu menu = menu();
        // The paid banner fails in this environment, so adView is hidden and the house banner with
        // its heading is shown in adContainer.
        assertEquals(View.GONE, menu.adView.getVisibility());
        assertEquals(View.VISIBLE, menu.adContainer.getVisibility());
        TextView heading = menu.adContainer.findViewById(R.id.heading);
        assertFalse(heading.getText().toString().isEmpty());
        phone.tap("download_button");
        assertTrue(phone.outside.get(0).getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void houseInterstitialShowsAfterThirtySecondsWithAPaletteColourAndClosesItself() {
        ActivityMenu menu = menu();
        // The menu's clock is the wall clock: the last ad was shown 31 s ago.
        prefs.edit().putLong("last_ad", System.currentTimeMillis() - 31000).apply();
        // Pausing and resuming the menu runs the interstitial check. Because last_ad is 31 s old,
        // more than the 30 s gap, the house interstitial opens. It has a nonzero palette
        // background and closes itself by 5100 ms.
        phone.stack.get(0).pause().resume();
        phone.settle();
        Activity ad = phone.top();
        assertTrue(ad instanceof MyInterstitialAd);
        int colour = ((ColorDrawable) ((MyInterstitialAd) ad).rootLayout.getBackground()).getColor();
        assertNotEquals(0, colour);
        phone.tap("download_button");
        assertTrue(phone.outside.get(phone.outside.size() - 1).getDataString().contains("id=in.brarania."));
        phone.advance(5100);
        assertTrue(phone.top() == menu);
    }

    @Test
    public void aProUserGetsNoBannerAndNoInterstitial() {
        // A pro user gets no adView at all, the house banner stays hidden, and a resume shows no
        // interstitial even though last_ad is old.
        prefs.edit().putBoolean("pro", true).putLong("last_ad", System.currentTimeMillis() - 31000).apply();
        ActivityMenu menu = menu();
        phone.stack.get(0).pause().resume();
        phone.settle();
        assertEquals(null, menu.adView);
        assertEquals(View.GONE, menu.adContainer.getVisibility());
        assertTrue(phone.top() == menu);
    }
}
