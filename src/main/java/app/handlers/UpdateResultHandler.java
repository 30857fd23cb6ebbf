/*
 * Handles both outcomes of an update check for the menu activity. When c receives an exception, it
 * opens the url_app_link address with a VIEW intent. When f receives an update-info object, it
 * calls the activity's appUpdateManager.f if the info passes two checks.
 */
package app.handlers;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import in.brarania.aartichalisasangrah.ActivityMenu;
import in.brarania.aartichalisasangrah.R;

public final class UpdateResultHandler implements n5.b_2, n5.c_2 {
    public final ActivityMenu activity;
    public UpdateResultHandler(ActivityMenu activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void c(Exception exc) {
        // fall back to opening the app's store page
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getString(R.string.url_app_link)));
        activity.startActivity(intent);
    }

    @Override
    public void f(Object obj) {
        c5.a_2 updateInfo = (c5.a_2) obj;
        // Both conditions must hold: field a equals 2, and a(c5.c_2.c(0)) returns non-null.
        // Otherwise f does nothing.
        if (updateInfo.a == 2 && updateInfo.a(c5.c_2.c(0)) != null) {
            try {
                c5.b_2 updateManager = activity.appUpdateManager;
                Integer appUpdateType = 0;
                Boolean allowAssetPackDeletion = Boolean.TRUE;
                if (appUpdateType == null || allowAssetPackDeletion == null) {
                    StringBuilder builder = new StringBuilder();
                    if (appUpdateType == null) {
                        builder.append(" appUpdateType");
                    }
                    if (allowAssetPackDeletion == null) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:" + builder);
                }
                int intValue = appUpdateType;
                // The type value 0 and true go into a new c5.t_2. A SendIntentException from this
                // call is only printed, and the activity is left as it was.
                updateManager.f(updateInfo, activity, new c5.t_2(intValue, true), 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
