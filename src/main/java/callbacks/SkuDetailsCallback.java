package callbacks;

import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import in.brarania.aartichalisasangrah.ActivitySettings.SettingsFragment;
import in.brarania.aartichalisasangrah.InAppSkuQueryListener;
import in.brarania.aartichalisasangrah.R;

import java.util.List;

/**
 * Gets the SKU details answer: with details the purchase of that SKU starts from the settings
 * screen, otherwise an error toast shows.
 */
public final class SkuDetailsCallback implements a2.u_2 {
    public final InAppSkuQueryListener listener;

    public SkuDetailsCallback(InAppSkuQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void f(a2.e_2 billingResult, List details) {
        SettingsFragment settings = listener.owner;
        if (billingResult.a == 0 && details != null && !details.isEmpty()) {
            settings.billingClient.c(settings.b0(), (SkuDetails) details.get(0));
        } else {
            Toast.makeText(settings.c0(), R.string.error_msg, Toast.LENGTH_SHORT).show();
        }
    }
}
