/*
 * Follows the launch path on the Phone harness, from the launcher's phone-state permission request
 * through a timed route to the terms screen and then the language screen. The consent and
 * language_setter preferences decide which screen a launch lands on. phone.advance moves the clock
 * so the delayed route can be seen both before and after it fires.
 */
package in.brarania.aartichalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Jobs 1-3: launch, terms and language. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void newUserIsAskedThePermissionThenRoutedToTermsAfterOneSecond() {
        // When the permission is granted, the launcher is still showing at 900 ms and has handed
        // over to terms by 1100 ms. Launch also schedules an alarm that fires at 8 o'clock and
        // repeats every day.
        phone.launch();
        assertTrue(printed().contains("READ_PHONE_STATE granted"));
        phone.advance(900);
        assertTrue(phone.top() instanceof ActivityLauncher);
        phone.advance(200);
        assertTrue(phone.top() instanceof ActivityTerms);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(phone.app.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void refusedPermissionShowsToastAndRoutesAtOnce() {
        // A refusal shows a toast and routes at once, without waiting for the delay.
        phone.grant = false;
        phone.launch();
        assertTrue(printed().contains("toast: Permission Required"));
        assertTrue(phone.top() instanceof ActivityTerms);
        // An interrupted request gives no results; it routes on as a refusal.
        ActivityLauncher interrupted = Robolectric.buildActivity(ActivityLauncher.class).create().get();
        interrupted.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(interrupted.isFinishing());
    }

    @Test
    public void termsRefuseAnUntickedBoxAndSaveATickedOne() {
        phone.launch();
        phone.advance(1100);
        // Tapping start with the box unticked keeps the terms screen and shows the accept toast.
        // Once the box is ticked, start moves on and stores consent as "1".
        phone.tap("start");
        assertTrue(phone.top() instanceof ActivityTerms);
        assertTrue(printed().contains("toast: " + phone.app.getString(R.string.accept_t_c_toast)));
        phone.tap("consent");
        phone.tap("start");
        assertTrue(phone.top() instanceof ActivityLanguageSetter);
        assertEquals("1", prefs.getString("consent", "0"));
    }

    @Test
    public void termsOpenTheMenuWhenALanguageIsAlreadyChosen() {
        // When language_setter is already true, the terms screen skips the language step and opens
        // the menu.
        prefs.edit().putBoolean("language_setter", true).apply();
        phone.launch();
        phone.advance(1100);
        phone.tap("consent");
        phone.tap("start");
        assertTrue(phone.top() instanceof ActivityMenu);
    }

    @Test
    public void englishOnAnEnglishDeviceIsSavedAndOpensTheMenu() {
        prefs.edit().putString("consent", "1").apply();
        phone.launch();
        phone.advance(1100);
        // Choosing English saves "en" and sets language_setter, so later launches go straight to
        // the menu.
        phone.tap("english");
        assertTrue(phone.top() instanceof ActivityMenu);
        assertEquals("en", prefs.getString("language", null));
        assertTrue(prefs.getBoolean("language_setter", false));
    }

    @Test
    public void hindiMissingOnTheDeviceShowsASnackbarWhoseActionOpensLocaleSettings() {
        prefs.edit().putString("consent", "1").apply();
        phone.launch();
        phone.advance(1100);
        // Hindi is not installed, so the screen stays put and no language is saved. The snackbar's
        // Settings action opens LOCALE_SETTINGS outside the app, and the snackbar is gone 3000 ms
        // later.
        phone.tap("hindi");
        assertTrue(phone.top() instanceof ActivityLanguageSetter);
        assertEquals("Please add Hindi Language.", ((TextView) view("snackbar_text")).getText().toString());
        assertFalse(prefs.contains("language"));
        phone.tap("Settings");
        assertEquals("android.settings.LOCALE_SETTINGS", phone.outside.get(0).getAction());
        phone.advance(3000);
        assertTrue(view("snackbar_text") == null);
    }

    @Test
    public void aReturningUserGoesToTheMenu() {
        // menu() presets consent and a chosen language before launching.
        assertTrue(menu() != null);
    }
}
