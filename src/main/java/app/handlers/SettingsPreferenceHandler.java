/*
 * Works on the settings fragment's shared state: its preferences and editor, appUpdateManager and
 * installStateListener. The update branch starts a check task and attaches two mode-3 callbacks. A
 * PurchaseSettingsHandler takes the task's result through f, and a new instance of this class
 * takes a failure through c. The change callback b compares a chosen language with the stored one
 * and with the system locale list. It then either saves the language and recreates the screen, or
 * tells the user to add it.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import in.brarania.aartichalisasangrah.ActivitySettings.SettingsFragment;
import in.brarania.aartichalisasangrah.R;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Mode 1 shares the app link; any other mode runs the update check. The change and failure
 * callbacks ignore mode.
 */
public final class SettingsPreferenceHandler implements Preference.d_2, Preference.e_2, n5.b_2 {
    public final SettingsFragment settings;
    public final int mode;

    public SettingsPreferenceHandler(SettingsFragment settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public boolean a(Preference preference) {
        switch(this.mode) {
            case 1: {
                Context context = settings.c0();
                String share = context.getString(R.string.url_app_link) + "\n" + context.getString(R.string.invite_message);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                context.startActivity(Intent.createChooser(sendIntent, "Share"));
                break;
            }
            default: {
                // Each click replaces the fragment's update manager and its registered listener.
                settings.appUpdateManager = p.a_2.a(settings.c0());
                settings.appUpdateManager.e(settings.installStateListener = new InstallStateListener(settings));
                n5.m_2 task = settings.appUpdateManager.d();

                PurchaseSettingsHandler handler = new PurchaseSettingsHandler(
                        settings,
                        3);

                // Both callbacks run on the same executor, n5.e_2.a.
                Executor executor = n5.e_2.a;

                Objects.requireNonNull(task);
                task.b(executor, handler);
                task.a(executor, new SettingsPreferenceHandler(
                        settings,
                        3));
            }
        }

        return true;
    }

    @Override
    public boolean b(Preference preference, Object newValue) {
        // Choosing the stored language does nothing; with no stored value, the device default
        // language is the stored one. Every path returns false, so the preference never stores
        // newValue itself, and any saving goes through the editor.
        if(!newValue.equals(settings.preferences.getString(settings.c0().getResources().getString(R.string.language_key), Locale.getDefault().getLanguage()))) {

            // On API 24 and above the choice is checked against the user's locale list. Older
            // versions only show a dialog.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String language = (String) newValue;
                LocaleList locales = LocaleList.getDefault();

                boolean isThere = false;

                // Only language codes are compared, so any region matches. For example, a locale
                // of en-IN satisfies the choice en.
                for(int i = 0, n = locales.size(); i < n; ++i) {
                    if(locales.get(i).getLanguage().equals(language)) {
                        isThere = true;
                        break;
                    }
                }

                // A listed language is saved with apply before recreate is called, so the
                // recreated screen can read it.
                if(isThere) {
                    settings.preferencesEditor.putString(settings.c0().getResources().getString(R.string.language_key), language).apply();
                    settings.b0().recreate();
                    return false;
                }

                // An unlisted language gets a long snackbar that names it through
                // AppUtils.languageName and offers a Settings action handled by ClickHandler.
                String message = "Please add " + AppUtils.languageName(language) + " Language.";
                Snackbar snackbar = Snackbar.j(settings.d0(), message, Snackbar.LENGTH_LONG);
                BaseTransientBottomBar.i_2 snackbarView = snackbar.c;
                Context context = settings.c0();
                snackbarView.setBackground(context.getDrawable(R.drawable.snackbar));
                TextView snackText = snackbarView.findViewById(R.id.snackbar_text);
                snackText.setTypeface(Typeface.DEFAULT_BOLD);
                snackText.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                snackText.setTextSize(18f);

                ((FrameLayout.LayoutParams) snackbarView.getLayoutParams()).setMargins(15, 0, 15, 0);
                int buttonColor = Color.parseColor("#ff9800");
                snackbar.m(buttonColor);
                int textColor = Color.parseColor("#2196f3");
                snackbar.l(textColor);
                ClickHandler handler = new ClickHandler(settings);
                snackbar.k("Settings", handler);
                snackbar.n();
                return false;
            } else {
                // Below API 24 nothing is saved. Instead a dialog is built from language_message,
                // language_setting with DialogClickHandler, and cancel with
                // DismissDialogListener.INSTANCE.
                final androidx.appcompat.app.d_2.a_2 langDialog = new androidx.appcompat.app.d_2.a_2(this.settings.c0());
                AlertController.b_2 params = langDialog.a;
                params.k = true;
                params.f = params.a.getText(R.string.language_message);
                DialogClickHandler langDialogHandler = new DialogClickHandler(this.settings);
                params.g = params.a.getText(R.string.language_setting);
                params.h = langDialogHandler;
                params.i = params.a.getText(R.string.cancel);
                params.j = DismissDialogListener.INSTANCE;
                langDialog.a().show();
                return false;
            }
        }
        return false;
    }

    @Override
    public void c(Exception e) {
        // The exception itself is neither shown nor logged.
        Toast.makeText(settings.c0(), R.string.update_error_msg, Toast.LENGTH_SHORT).show();
    }
}
