package in.brarania.aartichalisasangrah;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import d0.l_2;
import d0.m_2;
import d0.q_2;
import d0.t_2;

import java.util.Random;

public class ReceiverAlarm extends BroadcastReceiver {
	
	// This method is called when the alarm is received (used to show daily notification)
	@Override
	public void onReceive(Context context, Intent intent) {
		// Create notification channel (required for Android O+ devices)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = context.getResources().getString(R.string.notification_channel_name_two);
			String description = context.getResources().getString(R.string.notification_channel_description_two);
			int importance = NotificationManager.IMPORTANCE_HIGH;
			// The id "daily" must match the channel id given to the builder below. Creating a
			// channel that already exists does not duplicate it.
			NotificationChannel channel = new NotificationChannel("daily", name, importance);
			channel.setDescription(description);
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
		
		// Define a list of image resource IDs to be used in the daily notification
		int[] icons= {R.drawable.bhairav, R.drawable.durga, R.drawable.ganesh, R.drawable.ganga, R.drawable.gayatri
				, R.drawable.hanuman, R.drawable.kali, R.drawable.khatu, R.drawable.kunj,R.drawable.laxmi, R.drawable.parvati
				, R.drawable.ram, R.drawable.sai, R.drawable.santoshi, R.drawable.saraswati, R.drawable.shani, R.drawable.shiv, R.drawable.vishnu
		, R.drawable.vishwakarma};
		
		// Get the names of the chalisas from resources (used to display a random Chalisa name in the notification)
		final String[] chalisaNames = context.getResources().getStringArray(R.array.chalisa_menu_text);
		
		// Randomly select an icon and corresponding text for the notification
		Random random = new Random();
		// Any of the icons can appear, and chalisa_menu_text needs an entry for each.
		final int i = random.nextInt(icons.length);
		
		// Create an intent to open the song activity when the notification is clicked
		Intent intentForSong = new Intent(context, ActivitySong.class);
		// The key sent is twice the random index; for example, index 5 sends 10.
		intentForSong.putExtra("key", i * 2);  // Pass a key to the activity, which might be used to fetch specific song details
		
		// Create task stack builder to ensure proper navigation when clicking the notification
		t_2 stackBuilder = new t_2(context);
		stackBuilder.b(intentForSong);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each alarm replaces
		// the extras of the previous one.
		PendingIntent pendingIntent = stackBuilder.d(0,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		// Build the daily notification with the selected Chalisa name and image
		m_2 builder = new m_2(
				context, "daily");
		builder.l=Notification.PRIORITY_HIGH;
		builder.o.icon= R.drawable.logo_setting_background;  // App's small icon for the notification
		builder.e(chalisaNames[i]);  // Set Chalisa name as the notification title
		builder.d(context.getResources().getString(R.string.daily_notification_text, chalisaNames[i]));  // Set notification content
		builder.g(BitmapFactory.decodeResource(context.getResources(), icons[i]));  // Set large icon (using the selected icon)
		l_2 style = new l_2();
		style.b = BitmapFactory.decodeResource(context.getResources(), icons[i]);
		style.c = null;
		style.d = true;
		if (builder.j != style) {
			builder.j = style;
			style.e(builder);
		}
		builder.g=pendingIntent;
		// Automatically dismiss the notification after it's tapped
		builder.f(Notification.FLAG_AUTO_CANCEL, true);
		
		// Display the notification
		q_2 notificationManager =new q_2(context);
		// Notification id 0 means each day's notification replaces the one before.
		notificationManager.b(0, builder.b());
	}
}
