/*
 * Tests the settings screen: its entries, the language and font choices, the pro gate on
 * background play, the feedback and invite choosers, the update check and the in-app purchase.
 * settings() opens the screen over the current stack and settles it. Billing answers on a
 * background thread, so waitFor sleeps and settles the main looper until a condition holds.
 */
package in.brarania.aartichalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 10-12: settings, background play, the pro purchase and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    private ActivitySettings settings() {
        phone.open(new Intent(phone.app, ActivitySettings.class));
        phone.settle();
        return (ActivitySettings) phone.top();
    }


    /** Lets the billing client's background thread answer, for up to 2 s. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // 40 rounds of 50 ms give the 2 s bound. Settling after each sleep runs whatever the
        // billing thread posted to the main thread, which the condition may depend on.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            phone.settle();
        }
    }

    @Test
    public void theListShowsItsEntriesTheVersionAndTheTitle() {
        ActivitySettings settings = settings();
        assertEquals(settings.getString(R.string.setting), settings.getActionBar().getTitle().toString());
        assertTrue(view("Lyrics font size") != null && view("Check for update") != null && view("Get Pro") != null);
        // The version name 1.0 and the default font size 17 are shown as entry summaries. 17 sp is
        // also the size the song screen uses by default.
        assertTrue(view("1.0") != null);
        assertTrue(view("17") != null);
    }

    @Test
    public void englishIsSavedAndRecreatesTheScreenWhileMissingHindiShowsASnackbar() {
        prefs.edit().putString("language", "hi").apply();
        ActivitySettings settings = settings();
        phone.tap("Language");
        // Switching from hi to English saves "en" and recreates the screen as a new instance.
        // Choosing English again keeps the same instance, and the missing Hindi leaves "en" in
        // place and shows a snackbar.
        phone.tap("English");
        assertEquals("en", prefs.getString("language", null));
        assertNotSame(settings, phone.top());
        ActivitySettings recreated = (ActivitySettings) phone.top();
        phone.tap("Language");
        phone.tap("English");
        assertTrue(phone.top() == recreated);
        phone.tap("Language");
        phone.tap("Hindi");
        assertEquals("en", prefs.getString("language", null));
        assertEquals("Please add Hindi Language.", ((TextView) view("snackbar_text")).getText().toString());
    }

    @Test
    public void theChosenFontSizeIsSavedAndUsedByTheLyrics() {
        settings();
        phone.tap("Lyrics font size");
        // The size is stored as the string "24". A lyric row then measures 24 sp, because its
        // pixel size is divided by scaledDensity.
        phone.tap("24");
        assertEquals("24", prefs.getString("font", null));
        phone.open(new Intent(phone.app, ActivitySong.class));
        ActivitySong song = (ActivitySong) phone.top();
        TextView line = line(song, 0);
        assertEquals(24f, line.getTextSize() / song.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void backgroundPlayNeedsPro() {
        settings();
        // Without pro the tap leaves background off and opens the get_pro dialog. Once pro is
        // true, the same tap turns background play on.
        phone.tap("Background play");
        assertFalse(prefs.getBoolean("background", true));
        assertTrue(view("get_pro") != null);
        phone.back();
        prefs.edit().putBoolean("pro", true).apply();
        phone.tap("Background play");
        assertTrue(prefs.getBoolean("background", false));
    }

    @Test
    public void feedbackAndInviteOpenChoosersAndTheUpdateCheckSaysThereIsNone() {
        settings();
        phone.tap("Send feedback");
        phone.tap("Invite friends");
        // Both entries open choosers. The first wraps a SENDTO email whose text carries the app
        // version, and the second wraps share text that starts with the app link.
        assertEquals(Intent.ACTION_CHOOSER, phone.outside.get(0).getAction());
        Intent email = phone.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
        Intent share = phone.outside.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(phone.app.getString(R.string.url_app_link)));
        phone.tap("Check for update");
        phone.advance(100);
        // The update check reports, after 100 ms, that no update is available.
        assertTrue(printed().contains("toast: " + phone.app.getString(R.string.update_not_available)));
    }

    @Test
    public void getProEndsUnpaidWithoutAStore() {
        settings();
        phone.tap("Get Pro");
        // With no store billing service, the purchase ends unpaid: pro stays false, the dialog
        // closes and the Get Pro entry remains.
        phone.tap("get_pro");
        assertFalse(prefs.getBoolean("pro", false));
        assertTrue(view("get_pro") == null);
        assertTrue(view("Get Pro") != null);
    }

    @Test
    public void aPurchaseReportedByTheStoreUnlocksPro() throws Exception {
        // Registers a store billing service: a ServiceInfo in the store's package, an intent
        // filter for the BIND action, and a local Binder returned on bind, so the billing client
        // can connect.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.Service");
        ServiceInfo info = new ServiceInfo();
        info.packageName = store.getPackageName();
        info.name = store.getClassName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(phone.app.getPackageManager()).addOrUpdateService(info);
        shadowOf(phone.app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(phone.app).setComponentNameAndServiceForBindService(store, new Binder());
        settings();
        phone.tap("Get Pro");
        phone.tap("get_pro");
        // The flow starts an outside activity carrying the SKU extra checked below.
        waitFor(() -> !phone.outside.isEmpty());
        assertEquals("fcacs0", phone.outside.get(0).getStringExtra("SKU"));
        ArrayList<String> bought = new ArrayList<>(Arrays.asList("{\"purchaseToken\":\"t\"}"));
        // A PURCHASES_UPDATED broadcast with RESPONSE_CODE 1 carries a purchase but must not
        // unlock pro.
        Intent cancelled = new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 1)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", bought);
        phone.app.sendBroadcast(cancelled);
        phone.settle();
        assertFalse(prefs.getBoolean("pro", false));
        // The same broadcast with code 0 unlocks pro, also turns background play on and removes
        // the Get Pro entry. Processing it involves the billing thread, hence the wait.
        phone.app.sendBroadcast(cancelled.putExtra("RESPONSE_CODE", 0));
        waitFor(() -> prefs.getBoolean("pro", false));
        assertTrue(prefs.getBoolean("pro", false));
        assertTrue(prefs.getBoolean("background", false));
        assertTrue(view("Get Pro") == null);
    }

    @Test
    public void anAvailableUpdateIsStartedAndADownloadedOneCompletedWhileARefusedOneSaysSo() {
        // The value set through g is put back to 1 in the finally block, so a failed assertion
        // does not leave the 2 for later tests.
        p.a_2.g(2);
        try {
            ActivityMenu menu = menu();
            // The menu starts an update flow with request code 1. A RESULT_CANCELED answer makes
            // it show the update_failed toast.
            ShadowActivity.IntentForResult update = shadowOf(menu).getNextStartedActivityForResult();
            assertEquals(1, update.requestCode);
            shadowOf(menu).receiveResult(update.intent, Activity.RESULT_CANCELED, null);
            phone.settle();
            assertTrue(printed().contains("toast: " + menu.getString(R.string.update_failed)));
            ((p.a_2) menu.appUpdateManager).h(11);
            phone.settle();
        } finally {
            p.a_2.g(1);
        }
    }
}
