/*
 * Shows the terms screen: it applies the saved language, renders accept_t_c as HTML with clickable
 * links in the consent checkbox and sends taps on the start button to ClickHandler. Navigation is
 * hidden with immersive-sticky flags.
 */
package in.brarania.aartichalisasangrah;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import app.handlers.AppUtils;
import app.handlers.ClickHandler;

import g.h_2;

import java.util.Locale;

public class ActivityTerms extends h_2 {

    @Override
    public void onResume() {
        // These flags are set in onResume so they are applied again each time the screen returns
        // to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = androidx.preference.e_2.a(this);
        AppUtils.setLocale(this, preferences.getString(getString(R.string.language_key), Locale.getDefault().getLanguage()));
        setContentView(R.layout.activity_terms);

        Window window = getWindow();
        // Translucent status must be cleared before setStatusBarColor can take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent)); // makes it transparent

        preferencesEditor = preferences.edit();
        preferencesEditor.apply();

        consentCheckBox = findViewById(R.id.consent);
        consentCheckBox.setText(Html.fromHtml(getString(R.string.accept_t_c)));
        // Without LinkMovementMethod the links in the HTML text would be styled but would not
        // respond to taps.
        consentCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.start).setOnClickListener(new ClickHandler(this));
    }

    public CheckBox consentCheckBox;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
}
