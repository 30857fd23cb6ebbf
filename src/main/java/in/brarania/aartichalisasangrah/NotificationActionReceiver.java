package in.brarania.aartichalisasangrah;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {

    // This receiver is triggered when a media action button is pressed in the notification.
    // It forwards the intent to the handler method in ServiceMusicPlayer to process play/pause/skip actions.
    @Override
    public void onReceive(Context context, Intent intent) {
        // This needs ServiceMusicPlayer to have started at least once, because handleMediaAction
        // uses its static transport controls.
        ServiceMusicPlayer.handleMediaAction(intent);
    }
}
