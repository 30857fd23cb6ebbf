/*
 * Static helpers used across the app: checking whether the music player service is running,
 * scheduling a daily repeating broadcast to ReceiverAlarm, registering a silent notification
 * channel, converting dp to pixels, setting the resource locale and turning language codes into
 * display names. No state is kept, and each method works only from the context or resources it is
 * given. On O and later, createNotificationChannel has to run before notifications are posted to
 * that channel.
 */
package app.handlers;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import in.brarania.aartichalisasangrah.R;
import in.brarania.aartichalisasangrah.ReceiverAlarm;
import in.brarania.aartichalisasangrah.ServiceMusicPlayer;

import java.util.Calendar;
import java.util.Locale;

public class AppUtils {

    /**
     * Compares the fully qualified class name against every running service the system reports,
     * and returns false when none match.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceMusicPlayer.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void scheduleDailyAlarm(Context context) {
        //alarm time
        Calendar alarmStartTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 8);
        alarmStartTime.set(Calendar.MINUTE, 0);
        alarmStartTime.set(Calendar.SECOND, 0);
        // If 08:00 today has passed, the first trigger moves to 08:00 tomorrow; e.g. called at
        // 09:30 it first fires the next morning, while called at 07:00 it fires in an hour.
        if (alarmStartTime.before(now)) {
            alarmStartTime.add(Calendar.DATE, 1);
        }

        Intent alarmIntent = new Intent(context, ReceiverAlarm.class);
        // Request code 0 and the same receiver intent give the same pending intent on every call,
        // so calling again replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(R.string.notification_channel_name);
            String description = context.getResources().getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            // The channel id is the string "2808", and a null sound keeps notifications on it
            // silent.
            NotificationChannel channel = new NotificationChannel(Integer.toString(2808), name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    //converts dp to pixels for the current display density
    public static int dpToPx(Resources resources, int dp) {
        // The cast truncates, e.g. 3 dp at density 1.5 is 4.5 px and returns 4.
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.getDisplayMetrics()));
    }

    public static void setLocale(Context context, String languageCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.setLocale(new Locale(languageCode));
            resources.updateConfiguration(conf, dm);
        }
    }

    /**
     * Unknown codes come back unchanged, e.g. "fr" yields "fr".
     */
    public static String languageName(String languageCode) {
        if (languageCode.equals("hi")) return "Hindi";
        else if (languageCode.equals("en")) return "English";
        else return languageCode;
    }
}
