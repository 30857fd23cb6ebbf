/*
 * A completion callback with two behaviours, chosen by the constructor. Kind 0 tears down the
 * one-shot MediaPlayer it was built with. Kind 1 forwards completion to the ServiceMusicPlayer's
 * playback listener. The player passed to onCompletion is not used, and target is cast according
 * to kind.
 */
package app.handlers;

import android.media.MediaPlayer;

import in.brarania.aartichalisasangrah.ServiceMusicPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PlaybackCompletionListener(MediaPlayer player) {
        kind = 0;
        target = player;
    }

    public PlaybackCompletionListener(ServiceMusicPlayer player) {
        kind = 1;
        target = player;
    }

    @Override
    public void onCompletion(MediaPlayer completedPlayer) {
        switch(kind) {
            case 0:
                MediaPlayer _player = (MediaPlayer)target;
                // Stop, reset and then release free the player once its sound ends. The object
                // must not be used after this.
                _player.stop();
                _player.reset();
                _player.release();
                break;
            default:
                ServiceMusicPlayer player = (ServiceMusicPlayer)target;
                player.playbackListener.onTrackCompleted();
                break;
        }
    }
}
