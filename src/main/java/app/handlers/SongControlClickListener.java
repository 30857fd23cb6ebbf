/*
 * Handles the song screen's view toggle and track navigation, with the action fixed at
 * construction. Action 0 switches between the lyrics-only and full layouts. Action 2 toggles play
 * and pause. Action 1 and any other value play the previous or next track by passing
 * currentSongIndex minus or plus one to activity.playSong. No range check happens here, so
 * handling of indexes before the first or after the last song is left to playSong.
 */
package app.handlers;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.brarania.aartichalisasangrah.ActivitySong;
import in.brarania.aartichalisasangrah.R;

public final class SongControlClickListener implements View.OnClickListener {
    public final int action;
    public final ActivitySong activity;

    public SongControlClickListener(ActivitySong activity, int kind) {
        action = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0:
                FloatingActionButton viewBtn;
                int iconId;
                // lyricsOnly, layout and icon change together, so the icon always shows what the
                // next click will do.
                if(activity.lyricsOnly) {
                    activity.applyLayoutVisibility(278, 87, 228, View.VISIBLE);
                    activity.lyricsOnly = false;
                    viewBtn = activity.showOnlyLyricsButton;
                    iconId = R.drawable.fullscreen;
                } else {
                    activity.applyLayoutVisibility(56, 0, 0, View.GONE);
                    activity.lyricsOnly = true;
                    viewBtn = activity.showOnlyLyricsButton;
                    iconId = R.drawable.fullscreen_exit;
                }
                viewBtn.setImageResource(iconId);
                break;
            case 1:
                // Every control except the layout toggle bounces its own button before acting.
                activity.bounceView(activity.previousButton, 1.0, 0.2);
                int newIndex = activity.currentSongIndex - 1;
                activity.playSong(newIndex);
                break;
            case 2:
                activity.bounceView(activity.playPauseButton, 1.0, 0.2);
                activity.togglePlayPause();
                break;
            default:
                activity.bounceView(activity.nextButton, 1.0, 0.2);
                newIndex = activity.currentSongIndex + 1;
                activity.playSong(newIndex);
                break;
        }
    }
}
