/*
 * Tests the song screen together with ServiceMusicPlayer. song(key) opens a song by its key extra
 * and settles, so the bound service is already playing. The static ServiceMusicPlayer.mediaPlayer
 * is the player that screen, service and notification actions act on, and the tests read it
 * directly. The tests advance the clock to reach lyric times and track ends, send the
 * notification's PendingIntents, and drive call state, audio focus and noisy-audio broadcasts to
 * check when playback pauses and resumes.
 */
package in.brarania.aartichalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 7-9: the song screen, the music service and the notifications. */
@RunWith(RobolectricTestRunner.class)
public class SongTest extends AppTest {

    private ActivitySong song(int key) {
        phone.open(new Intent(phone.app, ActivitySong.class).putExtra("key", key));
        phone.settle();
        return (ActivitySong) phone.top();
    }

    private ServiceMusicPlayer service() {
        return (ServiceMusicPlayer) phone.service();
    }

    private boolean playing() {
        return ServiceMusicPlayer.mediaPlayer.isPlaying();
    }

    /** Forward seeks at most to the end (the player then moves on with the clock for a frame). */
    private void assertAtTheEnd() {
        // A negative value means the seek fell short of the end. 100 ms or more means the player
        // ran on for longer than one frame.
        int over = ServiceMusicPlayer.mediaPlayer.getCurrentPosition() - ServiceMusicPlayer.mediaPlayer.getDuration();
        assertTrue(over >= 0 && over < 100);
    }

    @Test
    public void songPlaysWithItsTitleAndTheLineWhoseTimeHasComeIsHighlighted() {
        ActivitySong song = song(0);
        assertEquals("Bhairav Chalisa", song.songName.getText().toString());
        assertTrue(playing());
        assertEquals(song.musicPlayer, service());
        assertEquals(4, ((ViewGroup) song.lyricsRecycler.getChildAt(0)).getChildCount());
        phone.advance(2100);
        assertTrue(song.seekBar.getProgress() >= 2000);
        assertEquals("00:02", song.startValue.getText().toString());
        assertEquals("00:06", song.endValue.getText().toString());
        assertTrue(song.lyricsViewModel.lyricItems.get(1).highlighted);
        assertFalse(song.lyricsViewModel.lyricItems.get(0).highlighted);
        // The highlighted line is drawn bold at the default 17 sp.
        assertEquals(Typeface.BOLD, line(song, 1).getTypeface().getStyle());
        assertEquals(17f, line(song, 1).getTextSize() / song.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void theLyricsOnlyViewOpensBeforeTheBannerHasAnswered() {
        // With no settle between opening and tapping, the lyrics-only toggle must work before the
        // banner request has answered.
        phone.open(new Intent(phone.app, ActivitySong.class).putExtra("key", 0));
        phone.tap("show_only_lyrics");
        assertEquals(View.GONE, ((ActivitySong) phone.top()).cover.getVisibility());
    }

    @Test
    public void controlsPauseStepWrapSeekStopAndCycleTheLoopMode() {
        ActivitySong song = song(0);
        phone.tap("play_pause");
        assertFalse(playing());
        phone.tap("play_pause");
        assertTrue(playing());
        phone.tap("previous");
        // previous from index 0 wraps to 37, and next from 37 wraps back to 0.
        assertEquals(37, song.currentSongIndex);
        assertEquals("Vishwakarma Aarti", song.songName.getText().toString());
        phone.tap("next");
        assertEquals(0, song.currentSongIndex);
        phone.advance(1000);
        phone.tap("rewind");
        // After 1000 ms of play, rewind brings the position back to within 100 ms of the start.
        assertTrue(ServiceMusicPlayer.mediaPlayer.getCurrentPosition() < 100);
        phone.tap("stop");
        assertFalse(playing());
        // stop pauses playback and resets the seek bar to 0.
        assertEquals(0, song.seekBar.getProgress());
        phone.tap("loop");
        assertEquals("0", prefs.getString("loop", "2"));
        phone.tap("loop");
        phone.tap("loop");
        // From the default "2", one tap gives "0" and three taps return to "2".
        assertEquals("2", prefs.getString("loop", "2"));
        phone.tap("bell");
        phone.tap("show_only_lyrics");
        assertEquals(View.GONE, song.cover.getVisibility());
        phone.tap("show_only_lyrics");
        assertEquals(View.VISIBLE, song.cover.getVisibility());
        phone.tap("play_pause");
        // Playback is resumed before forward so that the seek to the end is checked on a playing
        // track.
        phone.tap("forward");
        assertAtTheEnd();
    }

    @Test
    public void atTheEndTheHouseInterstitialShowsThenPlaybackGoesOnByLoopMode() {
        ActivitySong song = song(0);
        // 6200 ms runs past the 6 s end. Without pro, the house interstitial appears first.
        phone.advance(6200);
        assertTrue(phone.top() instanceof MyInterstitialAd);
        phone.tap("cancel");
        assertTrue(phone.top() == song);
        // Under the default loop mode "2", closing the ad leaves the song screen playing the next
        // song, index 1, whose first line is shown.
        assertEquals(1, song.currentSongIndex);
        assertTrue(playing());
        assertEquals("Om jai Bhairav", line(song, 0).getText().toString());
    }

    @Test
    public void forAProUserTheEndGoesStraightOnByLoopModeOneReplayingAndZeroStopping() {
        // With pro there is no banner and the end is handled at once. Loop "1" replays index 2.
        // Loop "0", set in the middle of the song, is read at the next end and stops playback,
        // resetting the seek bar.
        prefs.edit().putBoolean("pro", true).putString("loop", "1").apply();
        ActivitySong song = song(2);
        assertEquals(null, song.adView);
        phone.advance(6200);
        assertTrue(phone.top() == song);
        assertEquals(2, song.currentSongIndex);
        assertTrue(playing());
        prefs.edit().putString("loop", "0").apply();
        phone.advance(6200);
        assertEquals(2, song.currentSongIndex);
        assertFalse(playing());
        assertEquals(0, song.seekBar.getProgress());
    }

    @Test
    public void eachNotificationButtonActsOnThePlayer() {
        ActivitySong song = song(4);
        NotificationManager manager = phone.app.getSystemService(NotificationManager.class);
        // The song notification, posted under id 2808, carries five actions.
        Notification shown = shadowOf(manager).getNotification(2808);
        assertEquals(5, shown.actions.length);
        phone.advance(3000);
        // After 3000 ms, action 1 brings the position back under 1000 ms and action 2 pauses. The
        // resume is sent from the notification read again after the pause.
        phone.send(shown.actions[1].actionIntent);
        assertTrue(ServiceMusicPlayer.mediaPlayer.getCurrentPosition() < 1000);
        phone.send(shown.actions[2].actionIntent);
        assertFalse(playing());
        phone.send(shadowOf(manager).getNotification(2808).actions[2].actionIntent);
        assertTrue(playing());
        // Action 4 moves to song 5, action 0 back to 4, and action 3 seeks to the end.
        phone.send(shown.actions[4].actionIntent);
        assertEquals(5, song.currentSongIndex);
        phone.send(shown.actions[0].actionIntent);
        assertEquals(4, song.currentSongIndex);
        phone.send(shown.actions[3].actionIntent);
        assertAtTheEnd();
    }

    @Test
    public void aRingingCallOrALostFocusPausesAndOnlyThatPauseIsResumedWhileNoisyAudioPauses() {
        song(0);
        TelephonyManager telephony = phone.app.getSystemService(TelephonyManager.class);
        // A ringing call pauses and going idle resumes. A transient focus loss pauses and a focus
        // gain resumes.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(playing());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(playing());
        service().audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(playing());
        service().audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(playing());
        // A pause made by the user is not undone by a later focus gain, and a noisy-audio
        // broadcast pauses without any resume.
        phone.tap("play_pause");
        service().audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(playing());
        phone.tap("play_pause");
        phone.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        phone.settle();
        assertFalse(playing());
    }

    @Test
    public void leavingWithoutBackgroundPlayPausesAndDropsTheNotification() {
        ActivitySong song = song(0);
        // Pausing the screen without background play pauses the player and cancels notification
        // 2808. Back then stops the service and finishes the screen.
        phone.stack.get(phone.stack.size() - 1).pause();
        assertFalse(playing());
        assertEquals(null, shadowOf(phone.app.getSystemService(NotificationManager.class)).getNotification(2808));
        phone.back();
        assertEquals(null, phone.service());
        assertTrue(song.isFinishing());
    }

    @Test
    public void aSecondSongScreenReleasesTheFirstPlayerAndAScreenDestroyedWithoutBackUnbinds() {
        ActivitySong first = song(0);
        MediaPlayer firstPlayer = ServiceMusicPlayer.mediaPlayer;
        song(5);
        // Opening a second song screen releases the first MediaPlayer, leaving it in END state,
        // while the new player plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());
        assertTrue(playing());
        // Destroying the first screen without a back press unbinds its service connection.
        phone.stack.get(0).destroy();
        assertTrue(shadowOf(phone.app).getUnboundServiceConnections().contains(first.serviceConnection));
    }

    @Test
    public void aStickyRestartWithNoIntentStopsTheService() {
        ServiceMusicPlayer.mediaPlayer = null; // as in the new process
        ServiceController<ServiceMusicPlayer> restarted = Robolectric.buildService(ServiceMusicPlayer.class).create();
        // A start with a null intent and start id 1 makes the service stop itself. The controller
        // is then destroyed to end its lifecycle.
        restarted.get().onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted.get()).isStoppedBySelf());
        restarted.destroy();
    }

    @Test
    public void theDailyNotificationOpensItsChalisaAndLeavesTheSongNotificationToItsSong() {
        song(5);
        // Delivering to ReceiverAlarm posts notification 0 next to the song notification 2808,
        // whose content intent returns to song 5.
        phone.deliver(new Intent(phone.app, ReceiverAlarm.class));
        NotificationManager manager = phone.app.getSystemService(NotificationManager.class);
        phone.send(shadowOf(manager).getNotification(2808).contentIntent);
        assertEquals(5, ((ActivitySong) phone.top()).currentSongIndex);
        Notification daily = shadowOf(manager).getNotification(0);
        String title = daily.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertTrue(title.endsWith("Chalisa"));
        // The daily notification has a title ending in Chalisa and a big picture. Its content
        // intent opens a song screen showing that same title.
        assertTrue(daily.extras.containsKey(Notification.EXTRA_PICTURE));
        phone.send(daily.contentIntent);
        ActivitySong song = (ActivitySong) phone.top();
        assertEquals(title, song.songName.getText().toString());
    }

    @Test
    public void kunjAndShaniAartisLoadTheirOwnLyricsAndTitle() {
        ActivitySong song = song(17);
        // Key 17 loads the aarti_kunj lyric array, and loadSongResources(31) sets the title to
        // shani_aarti.
        assertEquals(R.array.aarti_kunj, song.lyricsResource);
        song.loadSongResources(31);
        assertEquals(song.getString(R.string.shani_aarti), song.title);
    }
}
