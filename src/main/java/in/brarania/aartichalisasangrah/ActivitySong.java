/*
 * Plays one of 38 songs, indexed 0 to 37, and shows its lyrics, highlighting and scrolling each
 * line in step with playback. onCreate reads the song index from the launching intent and fills
 * the per-song resource fields through loadSongResources. It then starts or reuses
 * ServiceMusicPlayer, binds to it, and registers itself as the service's PlaybackListener. After
 * that the service drives the screen by calling back with the track length, the position and track
 * completion. Playback, the UI and the service share the static ServiceMusicPlayer.mediaPlayer and
 * the default SharedPreferences keys "pro", "loop" and "current_song". Banner and interstitial ads
 * are set up only while "pro" is false.
 */
package in.brarania.aartichalisasangrah;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.z_2;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g.h_2;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.AppUtils;
import app.handlers.CenteredSmoothScroller;
import app.handlers.DampedCosineInterpolator;
import app.handlers.LyricItem;
import app.handlers.LyricsAdapter;
import app.handlers.LyricsViewModel;
import app.handlers.SongButtonClickListener;
import app.handlers.SongControlClickListener;
import app.handlers.SongResultObserver;

import s2.i_2;

/**
 * ServiceMusicPlayer calls these PlaybackListener methods only after onServiceConnected has stored
 * this activity in its playbackListener field.
 */
public class ActivitySong extends h_2 implements ServiceMusicPlayer.PlaybackListener {

    /**
     * The index used when the intent carries no "key" extra, and the index playSong wraps to when
     * it is asked for a song past 37.
     */
    public static final int DEFAULT_INDEX = 0;

    public FragmentContainerView adContainer;
    public AdView adView;
    public a3.a_2 interstitialAd;

    public FloatingActionButton showOnlyLyricsButton;
    public ImageButton previousButton, rewindButton, forwardButton, nextButton,
            stopButton, loopButton;
    public ImageView bell;
    /**
     * activeAdView holds whichever of adView and adContainer the banner callbacks last made
     * visible; applyLayoutVisibility moves only that view.
     */
    public View activeAdView, cover, seekbarFrame, controlFrame;
    public RelativeLayout lyricsFrame;
    public SeekBar seekBar;
    public TextView songName, startValue, endValue;

    public CardView titleFrame;
    public Button playPauseButton;

    public ServiceMusicPlayer musicPlayer;
    /** Whether serviceConnection is still bound, so that it is unbound once. */
    public boolean bound;

    /**
     * isResumed is false from onPause until the next onResume. While it is false, playSong skips
     * loadLyrics and leaves the reload to onResume.
     */
    public boolean lyricsOnly = false, isResumed = true;
    /**
     * currentSongIndex stays within 0..37 once playSong has run. loadSongResources sets the five
     * resource ids and title together for one index. highlightedLine is the marked lyric row, or
     * -1 when none is marked; -1 never equals a real row, so the next highlightLyric call always
     * goes through.
     */
    public int currentSongIndex, highlightedLine, coverResource, timingResource,
            audioResource, imageResource, lyricsResource;
    public String title;

    public RecyclerView lyricsRecycler;
    public LyricsAdapter lyricsAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.SmoothScroller smoothScroller;
    public LyricsViewModel lyricsViewModel;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Built as the activity is constructed, before onCreate. onTrackCompleted launches the house
     * interstitial through it, and the result goes to SongResultObserver with 0.
     */
    public ActivityResultLauncher<Intent> resultLauncher =
            u.c("activity_rq#" + t.getAndIncrement(), this, new e.c_2(),
                    new SongResultObserver(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language preference is read before setContentView, so the locale is set before the
        // layout inflates; it falls back to the device language when the preference is unset.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.setLocale(this, preferences.getString(getString(R.string.language_key),
                Locale.getDefault().getLanguage()));
        setContentView(R.layout.activity_song);
        editor = preferences.edit();
        editor.apply();
        // Users with "pro" set skip all ad setup, which leaves adView, adContainer, interstitialAd
        // and activeAdView null. Later code checks for null or for "pro" before it touches them.
        if (!preferences.getBoolean("pro", false)) {
            adContainer = findViewById(R.id.my_ad_view);
            adView = findViewById(R.id.adView);
            s2.d_2 adRequest = new s2.d_2(new s2.d_2.a_2());
            adView.b(adRequest);
            // The two callbacks are opposites: c shows the fallback container in place of the
            // banner, and e shows the banner in place of the container. Each records its visible
            // view in activeAdView.
            adView.setAdListener(new s2.b_2() {
                @Override
                public void c(i_2 error) {
                    adView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    activeAdView = adContainer;
                }

                @Override
                public void e() {
                    adContainer.setVisibility(View.GONE);
                    adView.setVisibility(View.VISIBLE);
                    activeAdView = adView;
                }
            });
            // interstitialAd stays null until b delivers an instance, and a resets it to null.
            // onTrackCompleted falls back to an activity when it is null.
            a3.a_2.a(getApplicationContext(), getString(R.string.song_inter),
                    new s2.d_2(new s2.d_2.a_2()), new AdOwner() {
                        @Override
                        public void b(Object adIn) {
                            interstitialAd = (a3.a_2) adIn;
                            interstitialAd.b(new SongAdListener(this));
                        }

                        @Override
                        public void a(i_2 error) {
                            interstitialAd = null;
                        }
                    });
        }
        titleFrame = findViewById(R.id.title_frame);
        songName = findViewById(R.id.song_name);
        cover = findViewById(R.id.cover);
        bell = findViewById(R.id.bell);
        lyricsFrame = findViewById(R.id.lyrics_frame);
        showOnlyLyricsButton = findViewById(R.id.show_only_lyrics);
        seekbarFrame = findViewById(R.id.seekbar_frame);
        controlFrame = findViewById(R.id.control_frame);
        seekBar = findViewById(R.id.seek);
        startValue = findViewById(R.id.start_value);
        endValue = findViewById(R.id.end_value);
        loopButton = findViewById(R.id.loop);
        previousButton = findViewById(R.id.previous);
        rewindButton = findViewById(R.id.rewind);
        playPauseButton = findViewById(R.id.play_pause);
        forwardButton = findViewById(R.id.forward);
        nextButton = findViewById(R.id.next);
        stopButton = findViewById(R.id.stop);
        bell.setOnClickListener(new SongButtonClickListener(this, 0));
        showOnlyLyricsButton.setOnClickListener(new SongControlClickListener(this,
                0));
        loopButton.setOnClickListener(new SongButtonClickListener(this, 1));
        previousButton.setOnClickListener(new SongControlClickListener(this, 1));
        rewindButton.setOnClickListener(new SongButtonClickListener(this, 2));
        playPauseButton.setOnClickListener(new SongControlClickListener(this, 2));
        forwardButton.setOnClickListener(new SongButtonClickListener(this, 3));
        nextButton.setOnClickListener(new SongControlClickListener(this, 3));
        stopButton.setOnClickListener(new SongButtonClickListener(this, 4));
        // The extra goes straight to loadSongResources, with none of playSong's wraparound.
        currentSongIndex = getIntent().getIntExtra("key", DEFAULT_INDEX);
        loadSongResources(currentSongIndex);
        updateLoopButton();
        // These extras describe the song to the service; the same intent is used both to start it
        // and to bind to it.
        Intent intent = new Intent(getApplicationContext(), ServiceMusicPlayer.class);
        intent.putExtra("music", audioResource);
        intent.putExtra("image", imageResource);
        intent.putExtra("title", title);
        intent.putExtra("key", currentSongIndex);
        lyricsRecycler = findViewById(R.id.lyrics_recycler);
        lyricsAdapter = new LyricsAdapter(this, this);
        // This block fetches one LyricsViewModel that belongs to this activity. An object already
        // stored under the key is reused. Otherwise one is made and stored.
        Application application = getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        if (androidx.lifecycle.x_2.b == null) {
            androidx.lifecycle.x_2.b = new androidx.lifecycle.x_2(application);
        }
        androidx.lifecycle.x_2 factory = androidx.lifecycle.x_2.b;
        androidx.lifecycle.c0_2 store = y();
        String canonicalName = LyricsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key depends only on the class name, so every lookup for LyricsViewModel from this
        // activity hits the same slot.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        androidx.lifecycle.w_2 viewModel = store.a.get(key);
        // Only when the slot holds no LyricsViewModel is a new one created. If the put displaces
        // an older object, that object's a is called before it is dropped.
        if (!LyricsViewModel.class.isInstance(viewModel)) {
            viewModel = (Object) factory instanceof z_2
                    ? ((z_2) (Object) factory).a(key, LyricsViewModel.class)
                    : factory.a(LyricsViewModel.class);
            androidx.lifecycle.w_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        lyricsViewModel = (LyricsViewModel) viewModel;
        // loadLyrics must come after lyricsViewModel is assigned and after loadSongResources has
        // set lyricsResource and timingResource, because it reads all three.
        loadLyrics();
        layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        lyricsRecycler.setLayoutManager(layoutManager);
        lyricsRecycler.setAdapter(lyricsAdapter);
        lyricsViewModel.allLyrics.d(this,
                new SongResultObserver(this, 1));
        // No row is highlighted yet, so the first progress callback marks and scrolls to the right
        // line.
        highlightedLine = -1;
        smoothScroller = new CenteredSmoothScroller(lyricsRecycler.getContext());
        // A running service that already plays this song, according to the saved "current_song",
        // is left alone so playback goes on. A service playing another song is stopped and
        // restarted with this song's extras. A service that is not running is simply started.
        if (AppUtils.isServiceRunning(getApplicationContext())) {
            if (preferences.getInt("current_song", -1) != currentSongIndex) {
                stopService(new Intent(getApplicationContext(), ServiceMusicPlayer.class));
                startService(intent);
            }
        } else startService(intent);
        // Binding happens in every case. bound records it so that the unbind in onDestroy,
        // onBackPressed or onLowMemory happens once.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        bound = true;
        // Saving the index lets a later onCreate tell whether the running service already plays
        // the requested song.
        editor.putInt("current_song", currentSongIndex).apply();
    }

    /** The interstitial's load callback; SongAdListener reaches the activity through it. */
    public class AdOwner extends a3.b_2 {
        public final ActivitySong activity = ActivitySong.this;
    }

    /** The house interstitial opened by onTrackCompleted has closed: playback goes on. */
    public void handleActivityResult() {
        advanceByLoopMode();
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // musicPlayer is set only here, so the methods that use it (togglePlayPause, playSong,
            // onPause, onBackPressed) depend on the connection having been made.
            musicPlayer = ((ServiceMusicPlayer.LocalBinder) service).getService();
            musicPlayer.playbackListener = ActivitySong.this;
            // Progress callbacks start only now, once playbackListener points at this activity.
            musicPlayer.startProgressUpdates();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onPlaybackStarted() {
        playPauseButton.setBackgroundResource(R.drawable.pause);
        // The icon changes before the call to resume, so the button shows pause from the start of
        // playback.
        musicPlayer.resumePlayback();
    }

    @Override
    public void onForwardRequested() {
        musicPlayer.seekForward();
    }

    @Override
    public void onTrackCompleted() {
        // Only non-pro users see an ad between tracks. A loaded interstitial is shown through d;
        // without one, the house interstitial activity is launched, and handleActivityResult
        // advances playback when it closes. Pro users advance at once by the loop mode.
        if (!preferences.getBoolean("pro", false))
            if (interstitialAd != null)
                interstitialAd.d(this);
            else resultLauncher.launch(new Intent(getApplicationContext(), MyInterstitialAd.class),
                    null);
        else advanceByLoopMode();
    }

    @Override
    public void onPreviousRequested() {
        playSong(currentSongIndex - 1);
    }

    @Override
    public void onPlayPauseRequested() {
        togglePlayPause();
    }

    @Override
    public void onRewindRequested() {
        // Steps back ten seconds and clamps at the start; for example, at 4000 ms the target is
        // -6000, so the player seeks to 0.
        int position = ServiceMusicPlayer.mediaPlayer.getCurrentPosition() - 10000;
        ServiceMusicPlayer.mediaPlayer.seekTo(position <= 0 ? 0 : position);
    }

    @Override
    public void onDurationChanged(int time) {
        // time is the track length in milliseconds. Using it as the seek bar's max puts bar
        // progress on the player's millisecond scale, so a drag position can go straight to
        // seekTo.
        startValue.setText("0:0");
        endValue.setText(formatTime(time));
        seekBar.setMax(time);
        seekBar.setProgress(0);
        // A new listener replaces the old one on each duration change; all it captures are the
        // shared views and the static player.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // At the start and end of a drag, the position label shows the dragged-to time,
                // formatted like the end label.
                startValue.setText(formatTime(seekBar.getProgress()));
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags seek. The setProgress calls from onProgressChanged(int) also land
                // here, and without this check they would seek the player on every tick.
                if (fromUser) ServiceMusicPlayer.mediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startValue.setText(formatTime(seekBar.getProgress()));
            }
        });
    }

    @Override
    public void onProgressChanged(int progress) {
        // progress is the player position in milliseconds. These setProgress calls reach the seek
        // listener with fromUser false, so they never seek.
        seekBar.setProgress(progress);
        startValue.setText(formatTime(progress));
        // lyric timings are stored in tenths of a second
        int currentTime = progress / 100;
        // The timing array is read from resources again on every tick, so it always matches the
        // current timingResource even after playSong has changed songs.
        int[] timings = getResources().getIntArray(timingResource);

        // highlight the last line whose timing has been reached
        for (int i = 0; i < timings.length; i++) {
            // A row is skipped only while a later row has also started. Example: timings {0, 50,
            // 120} at 6000 ms give currentTime 60. Row 0 is skipped because 50 <= 60. Row 1 is
            // highlighted because 120 > 60. Before the first timing, row 0 is chosen at once, and
            // past the last timing the last row is chosen.
            if (timings[i] != currentTime && timings[i] < currentTime
                    && i + 1 < timings.length && timings[i + 1] <= currentTime) {
                continue;
            }
            highlightLyric(i);
            break;
        }
    }

    @Override
    public void onNoisyAudio() {
        playPauseButton.setBackgroundResource(R.drawable.play);
        musicPlayer.pausePlayback();
    }

    @Override
    public void onNextRequested() {
        playSong(currentSongIndex + 1);
    }

    /**
     * Out-of-range indexes wrap: -1 from onPreviousRequested becomes 37, and 38 from
     * onNextRequested becomes 0.
     */
    public final void playSong(int index) {
        // wrap around the list of 38 songs
        if (index < DEFAULT_INDEX) currentSongIndex = 37;
        else if (index > 37) currentSongIndex = DEFAULT_INDEX;
        else currentSongIndex = index;
        // Resources load first because updateLoopButton reads title and coverResource, and
        // loadLyrics reads the lyric and timing arrays.
        loadSongResources(currentSongIndex);
        updateLoopButton();
        // While paused, the lyrics are left for onResume, which reloads them and resets the
        // highlight.
        if (isResumed) loadLyrics();
        // The service's song fields are updated before preparePlayer runs, so the new player,
        // notification art and title describe the new song.
        musicPlayer.musicResId = audioResource;
        musicPlayer.albumArt = BitmapFactory.decodeResource(musicPlayer.getResources(), imageResource);
        musicPlayer.title = title;
        musicPlayer.songKey = currentSongIndex;
        // The old player is stopped, released and cleared from the shared static field first, so
        // preparePlayer starts with no player left over.
        if (ServiceMusicPlayer.mediaPlayer != null) {
            ServiceMusicPlayer.mediaPlayer.stop();
            ServiceMusicPlayer.mediaPlayer.release();
            ServiceMusicPlayer.mediaPlayer = null;
        }
        musicPlayer.preparePlayer();
        musicPlayer.startProgressUpdates();
        // The saved index keeps onCreate's same-song check in line after a skip.
        editor.putInt("current_song", currentSongIndex).apply();
        // -1 lets the first tick of the new song highlight row 0 even when row 0 was already
        // marked.
        highlightedLine = -1;
    }

    /**
     * Replaces the interpolator of the bounce animation, so frequency and decay control the
     * motion.
     */
    public void bounceView(View view, double frequency, double decay) {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        anim.setInterpolator(new DampedCosineInterpolator(frequency, decay));
        view.startAnimation(anim);
    }

    /**
     * 7 gives "07", while 12 gives "12" unchanged.
     */
    public final String padTwoDigits(int num) {
        return num < 10 ? "0" + num : Integer.toString(num);
    }

    public final void advanceByLoopMode() {
        // The "loop" preference defaults to "2". "0" stops at the start of the track; "1" replays
        // the current song; "2" moves to the next song and wraps from 37 to 0. Any other value
        // does nothing.
        switch (preferences.getString("loop", "2")) {
            case "0":
                resetPlayback();
                break;
            case "1":
                // The reset cancels progress updates and the notification first; playSong then
                // rebuilds the player for the same index and starts updates again.
                resetPlayback();
                playSong(currentSongIndex);
                break;
            case "2":
                playSong(currentSongIndex + 1);
                break;
        }
    }

    /**
     * Returns the track to a stopped state at zero, ready to play again. The UI always resets,
     * even when no player exists.
     */
    public void resetPlayback() {
        if (ServiceMusicPlayer.mediaPlayer != null) {
            // Pending position updates are removed before the stop, so no progress callback runs
            // against a stopped player.
            musicPlayer.handler.removeCallbacks(musicPlayer.positionUpdater);
            ServiceMusicPlayer.mediaPlayer.stop();
            // prepareAsync follows stop so the same player can start again without being rebuilt.
            ServiceMusicPlayer.mediaPlayer.prepareAsync();
            musicPlayer.abandonAudioFocus();
            musicPlayer.cancelNotification();
        }
        seekBar.setProgress(0);
        startValue.setText("0:0");
        playPauseButton.setBackgroundResource(R.drawable.play);
    }

    /**
     * lyricsMargin and bottomMargin, in dp, become the lyrics frame's top and bottom margins, and
     * adMargin becomes the active ad view's top margin. The left and right margins are always 0.
     * mainVisibility applies to the cover, seek bar, controls, bell and title together.
     */
    public final void applyLayoutVisibility(int lyricsMargin, int bottomMargin, int adMargin
            , int mainVisibility) {
        Resources r = getResources();
        cover.setVisibility(mainVisibility);
        seekbarFrame.setVisibility(mainVisibility);
        controlFrame.setVisibility(mainVisibility);
        bell.setVisibility(mainVisibility);
        titleFrame.setVisibility(mainVisibility);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lyricsFrame.getLayoutParams();
        params.setMargins(AppUtils.dpToPx(r, 0), AppUtils.dpToPx(r,
                        lyricsMargin), AppUtils.dpToPx(r, 0),
                AppUtils.dpToPx(r, bottomMargin));
        lyricsFrame.setLayoutParams(params);
        // activeAdView stays null until one of the banner callbacks has run.
        if (!preferences.getBoolean("pro", false) && activeAdView != null) {
            params = (RelativeLayout.LayoutParams) activeAdView.getLayoutParams();
            params.setMargins(AppUtils.dpToPx(r, 0), AppUtils.dpToPx(r,
                            adMargin), AppUtils.dpToPx(r, 0),
                    AppUtils.dpToPx(r, 0));
            activeAdView.setLayoutParams(params);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Tears down fully and relaunches: it unbinds and stops the service, then restarts this
        // activity with the same intent, which onNewIntent keeps current.
        Intent intent = new Intent(getApplicationContext(), ServiceMusicPlayer.class);
        unbindService(serviceConnection);
        // Clearing bound stops onDestroy from unbinding a second time.
        bound = false;
        stopService(intent);
        finish();
        startActivity(getIntent());
    }

    public String formatTime(int durationMillis) {
        // Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, formatted "01:02:05".
        // 185000 ms has no hours and gives "03:05".
        int totalSeconds = durationMillis / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        String timeString;

        if (hours == 0)
            timeString = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        else
            timeString = padTwoDigits(hours) + ":" + padTwoDigits(minutes) +
                    ":" + padTwoDigits(seconds);

        return timeString;
    }

    public void togglePlayPause() {
        // The local holds the state to switch to: a stopped player resumes and shows the pause
        // icon, and a playing one pauses and shows the play icon.
        boolean isPlaying = !musicPlayer.isPlaying();
        if (isPlaying)
            musicPlayer.resumePlayback();
        else
            musicPlayer.pausePlayback();
        playPauseButton.setBackgroundResource(isPlaying ? R.drawable.pause : R.drawable.play);
    }

    public final void loadLyrics() {
        // The timing array must have at least as many entries as the lyric array, since timings[i]
        // is read for each lyric line.
        String[] lyrics = getResources().getStringArray(lyricsResource);
        int[] timings = getResources().getIntArray(timingResource);
        ArrayList<LyricItem> items = lyricsViewModel.lyricItems;
        // The existing list is cleared and refilled instead of replaced, so code holding the list
        // keeps seeing current contents. Every item starts unhighlighted.
        if (items == null) {
            lyricsViewModel.lyricItems = new ArrayList<>();
        } else {
            items.clear();
        }
        for (int i = 0; i < lyrics.length; i++) {
            lyricsViewModel.lyricItems.add(i, new LyricItem(lyrics[i], timings[i], false));
        }
        lyricsViewModel.allLyrics.i(lyricsViewModel.lyricItems);
    }

    public final void highlightLyric(int index) {
        // Repeated calls for the same row do nothing, so progress ticks within one line cause no
        // scrolling and no list updates.
        if (highlightedLine != index) {
            smoothScroller.a = index;
            layoutManager.startSmoothScroll(smoothScroller);
            ArrayList<LyricItem> items = lyricsViewModel.lyricItems;
            // Highlighted items are swapped for new unhighlighted copies instead of being changed
            // in place. The target row then gets a new highlighted copy, so exactly one item is
            // marked.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).highlighted) {
                    items.set(i, new LyricItem(items.get(i).text, items.get(i).time, false));
                }
            }
            items.set(index, new LyricItem(items.get(index).text, items.get(index).time, true));
            lyricsViewModel.allLyrics.i(items);
            highlightedLine = index;
        }
    }

    public final void loadSongResources(int index) {
        // Each index sets all six fields together, with chalisa on even numbers and aarti on the
        // odd number after it. The case order does not matter. Any index outside 0..37 leaves all
        // six fields unchanged.
        switch (index) {
            case 0:
                audioResource = R.raw.bhairav;
                imageResource = R.drawable.bhairav;
                coverResource = R.drawable.bhairav_cover;
                title = getString(R.string.bhairav);
                lyricsResource = R.array.bhairav;
                timingResource = R.array.chalisa_bhairav_timing;
                break;
            case 1:
                audioResource = R.raw.bhairav_aarti;
                imageResource = R.drawable.bhairav;
                coverResource = R.drawable.bhairav_cover;
                title = getString(R.string.bhairav_aarti);
                lyricsResource = R.array.aarti_bhairav;
                timingResource = R.array.aarti_bhairav_lyrics_timing;
                break;
            case 2:
                audioResource = R.raw.durga;
                imageResource = R.drawable.durga;
                coverResource = R.drawable.durga_cover;
                title = getString(R.string.durga);
                lyricsResource = R.array.durga;
                timingResource = R.array.chalisa_durga_timing;
                break;
            case 3:
                audioResource = R.raw.durga_aarti;
                imageResource = R.drawable.durga;
                coverResource = R.drawable.durga_cover;
                title = getString(R.string.durga_aarti);
                lyricsResource = R.array.aarti_durga;
                timingResource = R.array.aarti_durga_lyrics_timing;
                break;
            case 4:
                audioResource = R.raw.ganesh;
                imageResource = R.drawable.ganesh;
                coverResource = R.drawable.ganesh_cover;
                title = getString(R.string.ganesh);
                lyricsResource = R.array.ganesh;
                timingResource = R.array.chalisa_ganesh_timing;
                break;
            case 5:
                audioResource = R.raw.ganesh_aarti;
                imageResource = R.drawable.ganesh;
                coverResource = R.drawable.ganesh_cover;
                title = getString(R.string.ganesh_aarti);
                lyricsResource = R.array.aarti_ganesh;
                timingResource = R.array.aarti_ganesh_lyrics_timing;
                break;
            case 6:
                audioResource = R.raw.ganga;
                imageResource = R.drawable.ganga;
                coverResource = R.drawable.ganga_cover;
                title = getString(R.string.ganga);
                lyricsResource = R.array.ganga;
                timingResource = R.array.chalisa_ganga_timing;
                break;
            case 7:
                audioResource = R.raw.ganga_aarti;
                imageResource = R.drawable.ganga;
                coverResource = R.drawable.ganga_cover;
                title = getString(R.string.ganga_aarti);
                lyricsResource = R.array.aarti_ganga;
                timingResource = R.array.aarti_ganga_lyrics_timing;
                break;
            case 8:
                audioResource = R.raw.gayatri;
                imageResource = R.drawable.gayatri;
                coverResource = R.drawable.gayatri_cover;
                title = getString(R.string.gayatri);
                lyricsResource = R.array.gayatri;
                timingResource = R.array.chalisa_gayatri_timing;
                break;
            case 9:
                audioResource = R.raw.gayatri_aarti;
                imageResource = R.drawable.gayatri;
                coverResource = R.drawable.gayatri_cover;
                title = getString(R.string.gayatri_aarti);
                lyricsResource = R.array.aarti_gayatri;
                timingResource = R.array.aarti_gayatri_lyrics_timing;
                break;
            case 10:
                audioResource = R.raw.hanuman;
                imageResource = R.drawable.hanuman;
                coverResource = R.drawable.hanuman_cover;
                title = getString(R.string.hanuman);
                lyricsResource = R.array.hanuman;
                timingResource = R.array.chalisa_hanuman_timing;
                break;
            case 11:
                audioResource = R.raw.hanuman_aarti;
                imageResource = R.drawable.hanuman;
                coverResource = R.drawable.hanuman_cover;
                title = getString(R.string.hanuman_aarti);
                lyricsResource = R.array.aarti_hanuman;
                timingResource = R.array.aarti_hanuman_lyrics_timing;
                break;
            case 12:
                audioResource = R.raw.kali;
                imageResource = R.drawable.kali;
                coverResource = R.drawable.kali_cover;
                title = getString(R.string.kali);
                lyricsResource = R.array.kali;
                timingResource = R.array.chalisa_kali_timing;
                break;
            case 13:
                audioResource = R.raw.kali_aarti;
                imageResource = R.drawable.kali;
                coverResource = R.drawable.kali_cover;
                title = getString(R.string.kali_aarti);
                lyricsResource = R.array.aarti_kali;
                timingResource = R.array.aarti_kali_lyrics_timing;
                break;
            case 14:
                audioResource = R.raw.khatu;
                imageResource = R.drawable.khatu;
                coverResource = R.drawable.khatu_cover;
                title = getString(R.string.khatu);
                lyricsResource = R.array.khatu;
                timingResource = R.array.chalisa_khatu_timing;
                break;
            case 15:
                audioResource = R.raw.khatu_aarti;
                imageResource = R.drawable.khatu;
                coverResource = R.drawable.khatu_cover;
                title = getString(R.string.khatu_aarti);
                lyricsResource = R.array.aarti_khatu;
                timingResource = R.array.aarti_khatu_lyrics_timing;
                break;
            case 16:
                audioResource = R.raw.kunj;
                imageResource = R.drawable.kunj;
                coverResource = R.drawable.kunj_cover;
                title = getString(R.string.kunj);
                lyricsResource = R.array.kunj;
                timingResource = R.array.chalisa_kunj_timing;
                break;
            case 17:
                audioResource = R.raw.kunj_aarti;
                imageResource = R.drawable.kunj;
                coverResource = R.drawable.kunj_cover;
                title = getString(R.string.kunj_aarti);
                lyricsResource = R.array.aarti_kunj;
                timingResource = R.array.aarti_kunj_lyrics_timing;
                break;
            case 18:
                audioResource = R.raw.laxmi;
                imageResource = R.drawable.laxmi;
                coverResource = R.drawable.laxmi_cover;
                title = getString(R.string.laxmi);
                lyricsResource = R.array.laxmi;
                timingResource = R.array.chalisa_laxmi_timing;
                break;
            case 19:
                audioResource = R.raw.laxmi_aarti;
                imageResource = R.drawable.laxmi;
                coverResource = R.drawable.laxmi_cover;
                title = getString(R.string.laxmi_aarti);
                lyricsResource = R.array.aarti_laxmi;
                timingResource = R.array.aarti_laxmi_lyrics_timing;
                break;
            case 20:
                audioResource = R.raw.parvati;
                imageResource = R.drawable.parvati;
                coverResource = R.drawable.parvati_cover;
                title = getString(R.string.parvati);
                lyricsResource = R.array.parvati;
                timingResource = R.array.chalisa_parvati_timing;
                break;
            case 21:
                audioResource = R.raw.parvati_aarti;
                imageResource = R.drawable.parvati;
                coverResource = R.drawable.parvati_cover;
                title = getString(R.string.parvati_aarti);
                lyricsResource = R.array.aarti_parvati;
                timingResource = R.array.aarti_parvati_lyrics_timing;
                break;
            case 22:
                audioResource = R.raw.ram;
                imageResource = R.drawable.ram;
                coverResource = R.drawable.ram_cover;
                title = getString(R.string.ram);
                lyricsResource = R.array.ram;
                timingResource = R.array.chalisa_ram_timing;
                break;
            case 23:
                audioResource = R.raw.ram_aarti;
                imageResource = R.drawable.ram;
                coverResource = R.drawable.ram_cover;
                title = getString(R.string.ram_aarti);
                lyricsResource = R.array.aarti_ram;
                timingResource = R.array.aarti_ram_lyrics_timing;
                break;
            case 26:
                audioResource = R.raw.santoshi;
                imageResource = R.drawable.santoshi;
                coverResource = R.drawable.santoshi_cover;
                title = getString(R.string.santoshi);
                lyricsResource = R.array.santoshi;
                timingResource = R.array.chalisa_santoshi_timing;
                break;
            case 27:
                audioResource = R.raw.santoshi_aarti;
                imageResource = R.drawable.santoshi;
                coverResource = R.drawable.santoshi_cover;
                title = getString(R.string.santoshi_aarti);
                lyricsResource = R.array.aarti_santoshi;
                timingResource = R.array.aarti_santoshi_lyrics_timing;
                break;
            case 24:
                audioResource = R.raw.sai;
                imageResource = R.drawable.sai;
                coverResource = R.drawable.sai_cover;
                title = getString(R.string.sai);
                lyricsResource = R.array.sai;
                timingResource = R.array.chalisa_sai_timing;
                break;
            case 25:
                audioResource = R.raw.sai_aarti;
                imageResource = R.drawable.sai;
                coverResource = R.drawable.sai_cover;
                title = getString(R.string.sai_aarti);
                lyricsResource = R.array.aarti_sai;
                timingResource = R.array.aarti_sai_lyrics_timing;
                break;
            case 28:
                audioResource = R.raw.saraswati;
                imageResource = R.drawable.saraswati;
                coverResource = R.drawable.saraswati_cover;
                title = getString(R.string.saraswati);
                lyricsResource = R.array.saraswati;
                timingResource = R.array.chalisa_saraswati_timing;
                break;
            case 29:
                audioResource = R.raw.saraswati_aarti;
                imageResource = R.drawable.saraswati;
                coverResource = R.drawable.saraswati_cover;
                title = getString(R.string.saraswati_aarti);
                lyricsResource = R.array.aarti_saraswati;
                timingResource = R.array.aarti_saraswati_lyrics_timing;
                break;
            case 30:
                audioResource = R.raw.shani;
                imageResource = R.drawable.shani;
                coverResource = R.drawable.shani_cover;
                title = getString(R.string.shani);
                lyricsResource = R.array.shani;
                timingResource = R.array.chalisa_shani_timing;
                break;
            case 31:
                audioResource = R.raw.shani_aarti;
                imageResource = R.drawable.shani;
                coverResource = R.drawable.shani_cover;
                title = getString(R.string.shani_aarti);
                lyricsResource = R.array.aarti_shani;
                timingResource = R.array.aarti_shani_lyrics_timing;
                break;
            case 32:
                audioResource = R.raw.shiv;
                imageResource = R.drawable.shiv;
                coverResource = R.drawable.shiv_cover;
                title = getString(R.string.shiv);
                lyricsResource = R.array.shiv;
                timingResource = R.array.chalisa_shiv_timing;
                break;
            case 33:
                audioResource = R.raw.shiv_aarti;
                imageResource = R.drawable.shiv;
                coverResource = R.drawable.shiv_cover;
                title = getString(R.string.shiv_aarti);
                lyricsResource = R.array.aarti_shiv;
                timingResource = R.array.aarti_shiv_lyrics_timing;
                break;
            case 34:
                audioResource = R.raw.vishnu;
                imageResource = R.drawable.vishnu;
                coverResource = R.drawable.vishnu_cover;
                title = getString(R.string.vishnu);
                lyricsResource = R.array.vishnu;
                timingResource = R.array.chalisa_vishnu_timing;
                break;
            case 35:
                audioResource = R.raw.vishnu_aarti;
                imageResource = R.drawable.vishnu;
                coverResource = R.drawable.vishnu_cover;
                title = getString(R.string.vishnu_aarti);
                lyricsResource = R.array.aarti_vishnu;
                timingResource = R.array.aarti_vishnu_lyrics_timing;
                break;
            case 36:
                audioResource = R.raw.vishwakarma;
                imageResource = R.drawable.vishwakarma;
                coverResource = R.drawable.vishwakarma_cover;
                title = getString(R.string.vishwakarma);
                lyricsResource = R.array.vishwakarma;
                timingResource = R.array.chalisa_vishwakarma_timing;
                break;
            case 37:
                audioResource = R.raw.vishwakarma_aarti;
                imageResource = R.drawable.vishwakarma;
                coverResource = R.drawable.vishwakarma_cover;
                title = getString(R.string.vishwakarma_aarti);
                lyricsResource = R.array.aarti_vishwakarma;
                timingResource = R.array.aarti_vishwakarma_lyrics_timing;
        }
    }

    public final void updateLoopButton() {
        // Shows the loop mode with the same three values advanceByLoopMode acts on; an unknown
        // value leaves the icon unchanged.
        switch (preferences.getString("loop", "2")) {
            case "0":
                loopButton.setBackgroundResource(R.drawable.loop_off);
                break;
            case "1":
                loopButton.setBackgroundResource(R.drawable.loop_one);
                break;
            case "2":
                loopButton.setBackgroundResource(R.drawable.loop_all);
        }
        // Title and cover are refreshed here too, so this call must follow loadSongResources.
        songName.setText(title);
        cover.setBackgroundResource(coverResource);
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.a();
        // Back and onLowMemory unbind before they finish; any other destroy, such as a rotation
        // or a finish by the system, unbinds here.
        if (bound) unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unless background playback is allowed, leaving the screen pauses a playing track and
        // cancels the notification. The service-running check comes before musicPlayer is used.
        if (!preferences.getBoolean(getString(R.string.background_key), false) &&
                AppUtils.isServiceRunning(getApplicationContext())) {
            if (musicPlayer.isPlaying()) {
                playPauseButton.setBackgroundResource(R.drawable.play);
                musicPlayer.pausePlayback();
            }
            musicPlayer.cancelNotification();
        }
        // Marks the paused state so that playSong defers lyric loading and onResume reloads.
        if (isResumed) isResumed = false;
        if (adView != null) adView.c();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, playSong may have skipped the lyrics: reload them and highlight anew.
        if (!isResumed) {
            isResumed = true;
            loadLyrics();
            highlightedLine = -1;
        }
        if (adView != null) adView.d();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps getIntent current, so onLowMemory relaunches with the latest song index.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        Intent stopIntent;
        // The service is stopped unless a track is playing and background playback is allowed;
        // only in that case does music go on after leaving.
        if (!musicPlayer.isPlaying()) {
            stopIntent = new Intent(getApplicationContext(), ServiceMusicPlayer.class);
            stopService(stopIntent);
        } else if (!preferences.getBoolean(getString(R.string.background_key), false)) {
            stopIntent = new Intent(getApplicationContext(), ServiceMusicPlayer.class);
            stopService(stopIntent);
        }
        // Unbinding here and clearing bound keeps onDestroy from unbinding again.
        unbindService(serviceConnection);
        bound = false;
        s.b();
    }
}
