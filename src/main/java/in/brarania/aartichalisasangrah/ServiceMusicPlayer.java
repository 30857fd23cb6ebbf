package in.brarania.aartichalisasangrah;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.preference.e_2;

import d0.k_2;
import d0.m_2;
import d0.q_2;
import d0.t_2;

import app.handlers.AppUtils;
import app.handlers.AudioFocusHandler;
import app.handlers.CallStateListener;
import app.handlers.PlaybackCompletionListener;

import t.h_2;

public class ServiceMusicPlayer extends Service {
	
	/**
	 * mediaPlayer is static so code outside an instance can reach it. It is replaced in
	 * preparePlayer and set to null in onDestroy.
	 */
	public static MediaPlayer mediaPlayer;
	public int musicResId;
	public String title;
	public int songKey;
	public PlaybackListener playbackListener;
	/**
	 * This is static so the static handleMediaAction can reach it. It stays null until the first
	 * onStartCommand creates the media session.
	 */
	public static MediaControllerCompat.e_2 transportControls;
	public Handler handler = new Handler();
	public TelephonyManager telephonyManager;
	public PhoneStateListener phoneStateListener;
	public final IBinder binder = new LocalBinder();
	public AudioManager audioManager;
	public Bitmap albumArt;
	public MediaSessionManager mediaSessionManager;
	public MediaSessionCompat mediaSession;
	public AudioManager.OnAudioFocusChangeListener audioFocusListener;
	public AudioFocusRequest audioFocusRequest;
	public boolean playRequested = false;
	public boolean pausedByCall = false;
	
	// Runnable that repeatedly posts the current playback position to the listener
	public Runnable positionUpdater = new Runnable() {
		@Override
		public void run() {
			if (playbackListener != null) {
				playbackListener.onProgressChanged(mediaPlayer.getCurrentPosition());
				// The runnable re-posts itself with no delay, so it runs on every main-loop pass.
				// It stops only when playbackListener is null or the callback is removed.
				handler.post(this);  // re-post same runnable to update repeatedly
			}
		}
	};
	
	// This is a class that allows activities to bind to the service and get a reference to this service
	public class LocalBinder extends Binder {
		public ServiceMusicPlayer getService() {
			return ServiceMusicPlayer.this;
		}
	}
	
	// This method handles media actions like play, pause, skip, previous, forward, rewind
	public static void handleMediaAction(Intent intent) {
		// The start intent from onStartCommand also passes through here; without an action nothing
		// happens.
		if (intent == null || intent.getAction() == null) {
			return;
		}
		
		String action = intent.getAction();
		
		// These strings must match the labels set in createActionIntent. "NEXT" has no ACTION_
		// prefix on both sides.
		if (action.equalsIgnoreCase("ACTION_PREVIOUS")) {
			transportControls.f();
		} else if (action.equalsIgnoreCase("ACTION_REWIND")) {
			transportControls.d();
		} else if (action.equalsIgnoreCase("ACTION_PLAY")) {
			transportControls.c();
		} else if (action.equalsIgnoreCase("ACTION_PAUSE")) {
			transportControls.b();
		} else if (action.equalsIgnoreCase("ACTION_FORWARD")) {
			transportControls.a();
		} else if (action.equalsIgnoreCase("NEXT")) {
			transportControls.e();
		}
	}
	
	// This method creates the notification with media controls for the service
	public void showNotification(int playPauseButtonIcon, boolean isOngoing) {
		
		// Create notification channel if needed (required on Android O and above)
		AppUtils.createNotificationChannel(getApplicationContext());
		
		// Intent to open the ActivitySong when the user taps the notification
		Intent intent = new Intent(this, ActivitySong.class);
		intent.putExtra("key", songKey);  // Pass the song key to the activity
		
		// Create a PendingIntent for the notification's content click; its request code keeps it
		// apart from the daily notification's, which opens ActivitySong with request code 0.
		t_2 stackBuilder = new t_2(getApplicationContext());
		stackBuilder.b(intent);
		PendingIntent pendingIntent = stackBuilder.d(2808, PendingIntent.FLAG_UPDATE_CURRENT);
		// Build the notification
		m_2 notificationBuilder = new m_2(getApplicationContext(), Integer.toString(2808));
		notificationBuilder.l = Notification.PRIORITY_HIGH;
		notificationBuilder.o.icon = R.drawable.music_icon;  // Small icon shown in the notification bar
		
		// Style showing the previous, play-pause and next actions
		a1.a_2 style = new a1.a_2();
		// The indices follow the order of the five actions added below: 0 Previous, 2 Play-Pause,
		// 4 Next. Reordering those actions changes which buttons these point to.
		style.b = new int[]{0, 2, 4}; // Show playback controls (previous, play, next)
		style.c = mediaSession.a.c();
		if (notificationBuilder.j != style) {
			notificationBuilder.j = style;
			style.e(notificationBuilder);
		}
		
		notificationBuilder.a(android.R.drawable.ic_media_previous, "Previous", createActionIntent(0));  // Previous action
		notificationBuilder.a(android.R.drawable.ic_media_rew, "Backward", createActionIntent(1));
		PendingIntent playPauseIntent = createActionIntent(2);
		notificationBuilder.b.add(new k_2(playPauseButtonIcon, "Play-Pause", playPauseIntent));
		notificationBuilder.a(android.R.drawable.ic_media_ff, "Forward", createActionIntent(3)); // Forward action
		notificationBuilder.a(android.R.drawable.ic_media_next, "Next", createActionIntent(4));
		notificationBuilder.g = pendingIntent;
		notificationBuilder.e(title);
		notificationBuilder.d(getString(R.string.content_text));  // Content description
		notificationBuilder.g(albumArt);
		notificationBuilder.f(Notification.FLAG_AUTO_CANCEL, false);
		// pausePlayback passes false, so the notification can be dismissed only while paused.
		notificationBuilder.f(Notification.FLAG_ONGOING_EVENT, isOngoing); // Make the notification non-dismissible
		
		// Get the notification manager and show the notification
		q_2 notificationManager = new q_2(getApplicationContext());
		// The same id 2808 is cancelled in cancelNotification. Each call replaces the shown
		// notification.
		notificationManager.b(2808, notificationBuilder.b());  // Show the notification
	}
	
	// Creates a PendingIntent for media control actions (like next, pause) in the notification
	@SuppressLint("UnspecifiedImmutableFlag")
	public final PendingIntent createActionIntent(int action) {
		String actionLabel = null;
		Intent intent = new Intent(this, NotificationActionReceiver.class);
		
		// Determine which action label to show based on the action ID
		switch (action) {
			case 0:
				actionLabel = "ACTION_PREVIOUS";
				break;
			case 1:
				actionLabel = "ACTION_REWIND";
				break;
			case 2:
				// Toggle Play/Pause based on current playback state
				if (isPlaying()) {
					actionLabel = "ACTION_PAUSE";
				} else {
					actionLabel = "ACTION_PLAY";
				}
				intent.setAction(actionLabel);
				break;
			case 3:
				actionLabel = "ACTION_FORWARD";
				break;
			case 4:
				actionLabel = "NEXT";
				break;
			default:
				// Any id outside 0–4 yields null.
				return null;
		}
		
		// Set the action for the chosen control
		if (actionLabel != null) {
			intent.setAction(actionLabel);
		}
		
		// Create a broadcast PendingIntent for this action
		return PendingIntent.getBroadcast(this, action, intent, 0);
	}
	
	@Override
	public void onCreate() {
		
		// Initialize telephony manager to monitor call state
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		phoneStateListener = new CallStateListener(this);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		// Register receiver to detect when audio output changes (like headphone unplug)
		IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		// Registered here and unregistered in onDestroy. The two must stay paired, or
		// unregisterReceiver throws IllegalArgumentException.
		registerReceiver(myNoisyAudioStreamReceiver, intentFilter);
		
		// Initialize AudioManager and register audio focus change listener
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioFocusListener = new AudioFocusHandler(this);
		
		// If the API level is 26 or higher, use the newer AudioFocusRequest approach
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
					.setAudioAttributes(new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_MEDIA)  // Set the usage type as media
							.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)  // Set content type as music
							.build())
					.setAcceptsDelayedFocusGain(true)  // Accept delayed focus gain
					.setOnAudioFocusChangeListener(audioFocusListener)  // Set focus change listener
					.build();
		}
		
		// Request audio focus to start playback
		requestAudioFocus();
		
		super.onCreate();
	}
	
	// This method is called when the service is destroyed
	@Override
	public void onDestroy() {
		// Removed first so positionUpdater cannot run after mediaPlayer is set to null below.
		handler.removeCallbacks(positionUpdater);
		if (mediaPlayer != null) {
			mediaPlayer.stop();  // Stop the media player if it's running
			mediaPlayer.release();  // Release resources associated with the media player
			mediaPlayer = null;  // Nullify the media player reference
		}
		
		// Stop listening for phone state changes
		if (phoneStateListener != null) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		
		// Unregister the noisy audio stream receiver
		unregisterReceiver(myNoisyAudioStreamReceiver);
		
		// Abandon audio focus to allow other apps to play audio
		abandonAudioFocus();
		
		// Cancel the media playback notification and release media session resources
		cancelNotification();
		// mediaSession exists only once onStartCommand has run with an intent.
		if (mediaSession != null) mediaSession.a.a();
		
		// Null out the playback listener reference
		playbackListener = null;
		
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intentForService, int flags, int startId) {
		SharedPreferences sharedPreferences = e_2.a(getApplicationContext());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.apply();
		
		// A sticky restart after the process was killed brings no intent, so no song to play.
		if (intentForService == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		
		// Get data from the intent (e.g., track ID, album art, title)
		musicResId = intentForService.getIntExtra("music", R.raw.bhairav); // Default to bhairav if key isn't found
		albumArt = BitmapFactory.decodeResource(getResources(), intentForService.getIntExtra("image", R.drawable.bhairav)); // Decode the album art if passed
		title = intentForService.getStringExtra("title"); // Get the track title from the intent
		songKey = intentForService.getIntExtra("key", 0); // Get the track key from the intent
		
		// If the MediaSessionCompat hasn't been initialized, create it
		if (mediaSessionManager == null) {
			mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE); // Get the MediaSessionManager
			mediaSession = new MediaSessionCompat(getApplicationContext(), "chalisasangrah"); // Create the MediaSessionCompat object
			transportControls = mediaSession.b.a.a(); // Get the transport controls (play, pause, etc.)
			
			// Activate the media session and notify its active listeners
			mediaSession.a.b(true);
			for (MediaSessionCompat.e_2 activeListener : mediaSession.c) {
				activeListener.a();
			}
			
			// Add the album art to the session metadata
			Bundle metadataBundle = new Bundle();
			h_2 keyTypes = MediaMetadataCompat.p;
			// This throws if ALBUM_ART is registered with any type other than 2.
			if (keyTypes.e("android.media.metadata.ALBUM_ART") >= 0
					&& ((Integer) keyTypes.getOrDefault("android.media.metadata.ALBUM_ART", null)).intValue() != 2) {
				throw new IllegalArgumentException("The android.media.metadata.ALBUM_ART key cannot be used to put a Bitmap");
			}
			metadataBundle.putParcelable("android.media.metadata.ALBUM_ART", albumArt);
			MediaMetadataCompat metadata = new MediaMetadataCompat(metadataBundle);
			mediaSession.a.f(metadata);
			
			// Set the session flags
			mediaSession.a.h(2);
			
			// Set the callback for handling media button events
			mediaSession.a.e(new MediaSessionCallback(this), new Handler()); // Set the callback for media buttons
		}
		
		// Prepare the player for the requested track
		preparePlayer();
		
		// Show the notification with the pause button
		showNotification(android.R.drawable.ic_media_pause, true);
		
		// Handle any media actions passed through the intent (play, pause, etc.)
		handleMediaAction(intentForService);
		
		return super.onStartCommand(intentForService, flags, startId);
	}
	
	
	// This is called when a new instance of the activity wants to bind to this service
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	// BroadcastReceiver for handling audio becoming noisy (e.g., headphone unplugged)
	public final BroadcastReceiver myNoisyAudioStreamReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Notify the playback listener that audio is becoming noisy
			playbackListener.onNoisyAudio();
		}
	};
	
	public void requestAudioFocus() {
		// Check if the API level is 26 (Oreo) or higher
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Request audio focus using the AudioFocusRequest object (API 26+)
			audioManager.requestAudioFocus(audioFocusRequest);
		} else {
			// Request audio focus for previous APIs (before API 26)
			audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
		}
	}
	
	// This method sets up the MediaPlayer instance for playing the audio
	public final void preparePlayer() {
		// A player left from an earlier start is released before it is replaced.
		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = new MediaPlayer(); // Initialize a new MediaPlayer instance
		mediaPlayer.reset(); // Reset the MediaPlayer to its idle state
		// MediaPlayer.create returns an already prepared player, or null if the resource can't be
		// loaded; it replaces the idle one above, which is released first.
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(getApplicationContext(), musicResId); // Create MediaPlayer instance with the provided music resource ID
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this)); // Set completion listener to handle when the track ends
	}
	
	// This method initiates progress updates for playback
	public void startProgressUpdates() {
		if (playbackListener != null) {
			
			// The duration is reported before progress updates start posting positions.
			playbackListener.onDurationChanged(mediaPlayer.getDuration());
			playbackListener.onPlaybackStarted();
			
			// Start posting progress updates
			handler.post(positionUpdater);
		}
	}
	
	// This method is used to check if the MediaPlayer is currently playing
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
	
	// Method to pause playback
	public void pausePlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.pause(); // Pause the MediaPlayer
			showNotification(android.R.drawable.ic_media_play, false); // Show play button in notification
		}
	}
	
	public void seekForward() {
		int currentPosition = mediaPlayer.getCurrentPosition();
		// Example: at 95000 ms in a 100000 ms track, 105000 is clamped to 100000.
		int newPosition = currentPosition + 10000;
		if (newPosition >= mediaPlayer.getDuration()) {
			newPosition = mediaPlayer.getDuration();
		}
		mediaPlayer.seekTo(newPosition);
	}
	
	// Method to resume playback if playback is paused or stopped
	public void resumePlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.start(); // Start or resume the MediaPlayer
			handler.post(positionUpdater); // Resume progress updates
			showNotification(android.R.drawable.ic_media_pause, true); // Show pause button in notification
			requestAudioFocus(); // Request audio focus to ensure we have control over playback
		}
	}
	
	// Method to cancel the notification for the media player
	public void cancelNotification() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(2808); // Cancel the notification with the given ID (2808)
	}
	
	
	// Method to release audio focus when playback ends or is interrupted
	public void abandonAudioFocus() {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
			audioManager.abandonAudioFocus(audioFocusListener); // Abandon audio focus for API 26 and earlier
		} else {
			audioManager.abandonAudioFocusRequest(audioFocusRequest); // Abandon audio focus for later versions
		}
	}
	
	// Interface for listening to playback events
	public interface PlaybackListener {
		void onDurationChanged(int duration); // Called when the duration of the media changes
		
		void onPlaybackStarted(); // Called when playback starts
		
		void onProgressChanged(int position); // Called when the playback progress changes
		
		void onRewindRequested(); // Called when the user requests to rewind the track
		
		void onForwardRequested(); // Called when the user requests to fast-forward the track
		
		void onNoisyAudio(); // Called when audio becomes noisy (e.g., unplugging headphones)
		
		void onPlayPauseRequested(); // Called when the user requests play or pause
		
		void onPreviousRequested(); // Called when the user requests the previous track
		
		void onTrackCompleted(); // Called when the track finishes playing
		
		void onNextRequested(); // Called when the user requests the next track
	}
	
	// Handle what happens when the task is removed (app closed/swiped away)
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// stopSelf leads to onDestroy, which releases the player, receiver, focus and
		// notification.
		stopSelf(); // Stop the service completely
		super.onTaskRemoved(rootIntent); // Call the superclass method for default cleanup
	}
	
}
