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
        // onPlaybackPaused seeks back 10 s.
        service.playbackListener.onPlaybackPaused();
    }

    @Override
    public void onPlay() {
        // onNextRequested toggles play and pause.
        service.playbackListener.onNextRequested();
    }

    @Override
    public void onPause() {
        service.playbackListener.onNextRequested();
    }

    @Override
    public void onFastForward() {
        // onPlaybackStopped seeks on 10 s.
        service.playbackListener.onPlaybackStopped();
    }

    @Override
    public void onSkipToNext() {
        service.playbackListener.onTrackCompleted();
    }
}
