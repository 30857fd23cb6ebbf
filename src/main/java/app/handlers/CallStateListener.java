/*
 * Pauses the music player service when a call starts ringing and resumes it once the phone is idle
 * again, but only if the ringing caused the pause. The service's pausedByCall flag carries that
 * fact from one event to the next.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import in.brarania.aartichalisasangrah.ServiceMusicPlayer;

public class CallStateListener extends PhoneStateListener {

    public final ServiceMusicPlayer service;

    public CallStateListener(ServiceMusicPlayer service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                MediaPlayer mediaPlayer = ServiceMusicPlayer.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    service.pausePlayback();
                    // Set only when something was actually playing, so a song the user had already
                    // paused is not restarted after the call.
                    service.pausedByCall = true;
                }
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                if (ServiceMusicPlayer.mediaPlayer != null) {
                    if (service.pausedByCall) {
                        service.pausedByCall = false;
                        service.resumePlayback();
                    }
                }
                break;
        }

    }
}
