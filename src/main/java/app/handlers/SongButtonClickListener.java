/*
 * Handles the song screen's playback buttons, with the action fixed at construction. Action 0
 * rings a bell sound, 1 cycles the loop setting, 2 rewinds ten seconds, 3 seeks forward through
 * the service, and any other value resets playback. Every branch bounces a button with the same
 * 1.0 and 0.2 arguments. The bell branch bounces the clicked view, and the others bounce the
 * activity's own button field. State lives in the activity: its preferences and editor hold the
 * loop mode, and the static ServiceMusicPlayer.mediaPlayer is used for rewinding.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import in.brarania.aartichalisasangrah.ActivitySong;
import in.brarania.aartichalisasangrah.R;
import in.brarania.aartichalisasangrah.ServiceMusicPlayer;

import java.util.Objects;

public final class SongButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ActivitySong activity;

    public SongButtonClickListener(ActivitySong activity, int kind) {
        action = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor selectedValue;
        switch(action) {
            case 0:
                // Each bell tap creates its own MediaPlayer, which a kind-0
                // PlaybackCompletionListener releases when the sound finishes.
                MediaPlayer mp = MediaPlayer.create(activity.getApplicationContext(), R.raw.bell);
                mp.start();
                mp.setOnCompletionListener(new PlaybackCompletionListener(mp));
                activity.bounceView(v, 1.0, 0.2);
                break;
            case 1:
                activity.bounceView(activity.loopButton, 1.0, 0.2);
                // A missing loop value is read as "2".
                String loop = activity.preferences.getString("loop", "2");
                Objects.requireNonNull(loop);
                byte currentSelection;
                // Any string other than "0", "1" or "2" maps to -1, and the method then returns
                // without changing the icon or the preference.
                switch(loop) {
                    case "0":
                        currentSelection = 0;
                        break;
                    case "1":
                        currentSelection = 1;
                        break;
                    case "2":
                        currentSelection = 2;
                        break;
                    default:
                        currentSelection = -1;
                }
                // Modes cycle 0 to 1 to 2 to 0, and the icon shown is the one for the new mode.
                // For example, a stored "2" sets loop_off and saves "0".
                switch(currentSelection) {
                    case 0:
                        activity.loopButton.setBackgroundResource(R.drawable.loop_one);
                        selectedValue = activity.editor.putString("loop", "1");
                        break;
                    case 1:
                        activity.loopButton.setBackgroundResource(R.drawable.loop_all);
                        selectedValue = activity.editor.putString("loop", "2");
                        break;
                    case 2:
                        activity.loopButton.setBackgroundResource(R.drawable.loop_off);
                        selectedValue = activity.editor.putString("loop", "0");
                        break;
                    default:
                        return;
                }
                selectedValue.apply();
                break;
            case 2:
                activity.bounceView(activity.rewindButton, 1.0, 0.2);
                ServiceMusicPlayer player = activity.musicPlayer;
                // This only checks the activity's player reference. The seek itself uses the
                // static mediaPlayer.
                Objects.requireNonNull(player);
                int currentPosition = ServiceMusicPlayer.mediaPlayer.getCurrentPosition();
                int rewindTime = 10000;
                int newPosition = currentPosition - rewindTime;
                // The position is clamped at 0. For example, 4000 gives -6000 and seeks to 0,
                // while 25000 seeks to 15000.
                if(newPosition <= 0) {
                    newPosition = 0;
                }
                ServiceMusicPlayer.mediaPlayer.seekTo(newPosition);
                break;
            case 3:
                activity.bounceView(activity.forwardButton, 1.0, 0.2);
                // Forward seeking is left entirely to the service's seekForward.
                activity.musicPlayer.seekForward();
                break;
            default:
                activity.bounceView(activity.stopButton, 1.0, 0.2);
                activity.resetPlayback();
                break;
        }
    }
}
