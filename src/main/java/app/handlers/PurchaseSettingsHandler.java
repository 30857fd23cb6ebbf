/*
 * Serves several callbacks for the settings fragment through its shared preferencesEditor,
 * billingClient and appUpdateManager. The mode picks the preference-click action: mode 0 opens an
 * email chooser with device and version details, and any other mode shows the pro dialog. c
 * acknowledges each purchase it receives through the billing client, using a new handler whose b
 * unlocks the pro flag and the background preference when the result code is 0. f acts on an
 * update-check result, either starting an update flow or showing that none is available.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.android.billingclient.api.Purchase;

import in.brarania.aartichalisasangrah.ActivitySettings.SettingsFragment;
import in.brarania.aartichalisasangrah.R;

import java.util.List;
import java.util.Objects;

public final class PurchaseSettingsHandler implements Preference.e_2, n5.c_2, a2.l_2, a2.n_2 {
    public final SettingsFragment settings;
    public final int mode;

    public PurchaseSettingsHandler(SettingsFragment settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public boolean a(Preference preference) {
        switch(this.mode) {
            case 0: {
                Context context = settings.c0();

                // share stays null if the package lookup fails, so the email then carries no body
                // text.
                String share = null;
                try {
                    String versionName = context.getPackageManager().getPackageInfo(
                            context.getPackageName(), 0).versionName;
                    share = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n" + " Device OS version: " + Build.VERSION.RELEASE + "\n App Version: " + versionName + "\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
                } catch(PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // ACTION_SENDTO with a bare mailto: URI limits matches to apps that handle mailto.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] emailAddress = new String[]{"support@app.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query from android app");
                emailIntent.putExtra(Intent.EXTRA_TEXT, share);
                context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.chooser)));
                break;
            }
            default: {
                settings.showGetProDialog();
            }
        }

        return true;
    }

    public void b(a2.e_2 billingResult, String purchaseToken) {
        Objects.requireNonNull(settings);

        // Only result code 0 changes anything here. Any other code leaves the preferences and UI
        // as they are.
        if(billingResult.a == 0) {
            settings.preferencesEditor.putBoolean("pro", true).apply();
            TwoStatePreference background = (SwitchPreference) settings.a(settings.C(R.string.background_key));
            // The background key is put without its own apply, so it is written the next time this
            // editor is applied or committed.
            settings.preferencesEditor.putBoolean(settings.C(R.string.background_key), true);
            background.O(true);
            settings.a(settings.C(R.string.pro_key)).L(false);
        }

    }

    public void c(a2.e_2 billingResult, List purchases) {
        Objects.requireNonNull(settings);

        // Each purchase is acknowledged on its own, with a fresh mode-4 handler whose b receives
        // the outcome.
        if(billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // The token is read from the purchase JSON's token key, falling back to
                // purchaseToken.
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final a2.f_2 acknowledgePurchaseParams = new a2.f_2();
                acknowledgePurchaseParams.a = token;
                PurchaseSettingsHandler listener = new PurchaseSettingsHandler(
                        settings,
                        4);
                a2.b_2 client = (a2.b_2) settings.billingClient;
                a2.e_2 result;

                // When client.a() is false, no acknowledgement is attempted and m_2.j goes
                // straight to b.
                if(!client.a()) {
                    result = a2.m_2.j;
                } else {
                    // A non-null return from client.e moves on to the next purchase without
                    // calling b here. On null, client.d() is reported instead. The same params and
                    // listener are also handed to a2.v_2, together with the 30000L value.
                    if(client.e(new a2.s_2(client, acknowledgePurchaseParams, listener), 30000L, new a2.v_2(listener, acknowledgePurchaseParams), client.b()) != null) {
                        continue;
                    }
                    result = client.d();
                }

                listener.b(result, acknowledgePurchaseParams.a);
            }

        } else {
            // Code 1 shows the cancel message. Any other code, or code 0 with a null list, shows
            // the generic error.
            Toast.makeText(settings.c0(), billingResult.a == 1 ? R.string.cancel : R.string.error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void f(Object result) {
        c5.a_2 updateInfo = (c5.a_2) result;
        Objects.requireNonNull(settings);

        // The flow starts only when field a is 2 and the lookup for c5.c_2.c(0) is non-null. A
        // value of 1 shows a toast, and any other value does nothing.
        if(updateInfo.a == 2 && updateInfo.a(c5.c_2.c(0)) != null) {
            try {
                settings.appUpdateManager.a(updateInfo, 0, settings.b0(), 1);
            } catch (IntentSender.SendIntentException e) {
                // A SendIntentException from starting the flow is printed and swallowed.
                e.printStackTrace();
            }
        } else if(updateInfo.a == 1) {
            Toast.makeText(settings.c0(), R.string.update_not_available, Toast.LENGTH_SHORT).show();
        }

    }
}
