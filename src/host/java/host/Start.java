/*
 * Runs the Robolectric session as a JUnit test started from main, so the runner prepares the
 * Android environment before run builds a Phone. run launches the app and then reads one command
 * per line, maps it to a Phone call and lets 300 ms pass. notification reads the newest
 * notification and sends its body or action intent through the same Phone.
 */
package host;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric from its launcher activity and lets a user drive it with
 * commands read from standard input (see HELP). Run with -Dhost.deny=true to refuse the
 * permission the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Printed once at start, and again for any unknown word, including an empty line.
     */
    static final String HELP = "commands: tap <id or text> | back | wait <seconds> | screen"
            + " | notification [<action number>] | alarm | quit";

    public static void main(String[] args) {
        // The test goes through JUnitCore rather than a direct call to run, so the Robolectric
        // runner sets things up first. The exit code is 0 only when the test passed.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Phone phone = new Phone(System.out);
        // Boolean.getBoolean is true only when the property's value is true, ignoring case, so
        // without the flag every permission request is granted.
        phone.grant = !Boolean.getBoolean("host.deny");
        System.out.println(HELP);
        phone.launch();
        // Gives tasks the launcher posts 1.5 s of clock to run before the first command is read.
        phone.advance(1500);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            Object before = phone.top();
            // The limit of 2 keeps spaces in the argument: tap Play all gives arg Play all.
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "tap":
                    if (!phone.tap(arg)) {
                        System.out.println("nothing called " + arg + " on screen");
                    }
                    break;
                case "back":
                    phone.back();
                    break;
                case "wait":
                    // wait 2.5 becomes 2500 ms; a non-numeric argument throws, and the run ends as
                    // a failed test.
                    phone.advance((long) (Double.parseDouble(arg) * 1000));
                    break;
                case "notification":
                    notification(phone, arg);
                    break;
                case "alarm":
                    phone.send(shadowOf(phone.app.getSystemService(android.app.AlarmManager.class))
                            .peekNextScheduledAlarm().operation);
                    break;
                case "screen":
                    break;
                default:
                    System.out.println(HELP);
                    continue;
            }
            // Phone prints each screen it opens or uncovers, so the screen is printed again here
            // only when the top activity stayed the same, as after screen.
            phone.advance(300);
            if (phone.top() != null && phone.top() == before) {
                phone.print(phone.top());
            }
        }
    }

    /** Taps the newest notification, or one of its action buttons. */
    private static void notification(Phone phone, String action) {
        NotificationManager manager = (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] shown = manager.getActiveNotifications();
        if (shown.length == 0) {
            System.out.println("no notification");
            return;
        }
        // The last active notification is taken as the newest.
        Notification notification = shown[shown.length - 1].getNotification();
        System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        for (int i = 0; notification.actions != null && i < notification.actions.length; i++) {
            System.out.println("  action " + i + ": " + notification.actions[i].title);
        }
        // With no argument the notification body is tapped; notification 1 sends the second
        // action's intent.
        PendingIntent target = action.isEmpty() ? notification.contentIntent
                : notification.actions[Integer.parseInt(action)].actionIntent;
        phone.send(target);
    }
}
