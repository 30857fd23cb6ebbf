package app.handlers;

import android.media.AudioManager;
import android.media.MediaPlayer;

import in.brarania.aartichalisasangrah.ServiceMusicPlayer;

/**
 * A lost audio focus pauses what is playing; a regained focus resumes only what the loss paused.
 */
public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final ServiceMusicPlayer service;

    public AudioFocusHandler(ServiceMusicPlayer service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        MediaPlayer mediaPlayer = ServiceMusicPlayer.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (service.playRequested) {
                service.playRequested = false;
                service.resumePlayback();
            }
        } else if (focusChange < 0 && mediaPlayer.isPlaying()) {
            // Every AUDIOFOCUS_LOSS* value is negative.
            service.pausePlayback();
            service.playRequested = true;
        }
    }
}
