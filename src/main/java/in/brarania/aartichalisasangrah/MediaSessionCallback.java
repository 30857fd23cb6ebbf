/*
 * Forwards each media session button to service.playbackListener. The listener is read at every
 * call, so whichever listener is in place when a button is pressed gets the call.
 */
package in.brarania.aartichalisasangrah;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * The media session's callback: the notification's buttons reach the playback listener here.
 */
public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final ServiceMusicPlayer service;

    public MediaSessionCallback(ServiceMusicPlayer service) {
        this.service = service;
    }

    @Override
    public void onSkipToPrevious() {
        service.playbackListener.onPreviousRequested();
    }

    @Override
    public void onRewind() {
        service.playbackListener.onRewindRequested();
    }

    /**
     * Play and pause make the same call, so the listener is not told which one was pressed.
     */
    @Override
    public void onPlay() {
        service.playbackListener.onPlayPauseRequested();
    }

    @Override
    public void onPause() {
        service.playbackListener.onPlayPauseRequested();
    }

    @Override
    public void onFastForward() {
        service.playbackListener.onForwardRequested();
    }

    @Override
    public void onSkipToNext() {
        service.playbackListener.onNextRequested();
    }
}
