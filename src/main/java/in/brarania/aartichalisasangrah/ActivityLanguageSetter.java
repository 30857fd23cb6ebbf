/*
 * Language selection screen with a Hindi button and an English button. onCreate applies the saved
 * language, falling back to the device language. A click checks whether the chosen language is
 * among the device's configured locales. On a match the choice and a language_setter flag are
 * saved and the app moves to ActivityMenu, finishing this screen. Otherwise a styled Snackbar asks
 * for the language and offers a Settings action.
 */
package in.brarania.aartichalisasangrah;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.handlers.AppUtils;
import app.handlers.ClickHandler;
import app.handlers.MenuClickHandler;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import g.h_2;

import java.util.Locale;

public class ActivityLanguageSetter extends h_2 implements View.OnClickListener{
    public Button hindi,english;
    public static final int NO_MARGIN = 0;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // setLocale runs before setContentView, so any locale change it makes is already in place
        // when the layout is inflated.
        AppUtils.setLocale(this,preferences.getString(getString(R.string.language_key), Locale.getDefault().getLanguage()));
        setContentView(R.layout.activity_language_setter);
        // The editor is kept in a field for onClick, where each write calls apply itself.
        editor=preferences.edit();
        editor.apply();
        hindi=findViewById(R.id.hindi);
        english=findViewById(R.id.english);
        hindi.setOnClickListener(this);
        english.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Sets sticky immersive mode with a hidden navigation bar, dimmed system bars and layout
        // behind them. This is done on every resume.
        getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        |View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Snackbar snackbar;
        BaseTransientBottomBar.i_2 snackbarView;
        TextView textView;
        // Any click that is not on the hindi button selects "en".
        String newLanguage = (v==hindi)?"hi":"en";

        // LocaleList exists only from API 24. Older devices compare against the single
        // Locale.getDefault, so a language set as a secondary locale is not found there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /**
             * For API levels 24 and above.
             * **/
            LocaleList locales = LocaleList.getDefault();
            // Only the language part is compared, so a configured hi-IN or en-GB locale counts as
            // a match for "hi" or "en".
            boolean languageExists = false;
            for (int i = 0; i < locales.size(); i++) {
                if (locales.get(i).getLanguage().equals(newLanguage)) {
                    languageExists = true;
                    break;
                }
            }
            // On a match the code is saved under language_key, which the onCreate of this screen
            // and of ActivityLauncher read to apply the locale.
            if (languageExists) {
                /**
                 * Handles click selected language is available.**/
                editor.putString(getString(R.string.language_key), newLanguage).apply();
                intent = new Intent(getApplicationContext(), ActivityMenu.class);
                // ActivityLauncher checks this flag and goes to ActivityMenu instead of this
                // screen once it is true.
                editor.putBoolean("language_setter", true).apply();
                startActivity(intent);
                // Finishing keeps this screen off the back stack, so Back does not return to the
                // language choice.
                finish();
            } else {
                /**
                 * Handles click when language is not available.**/
                snackbar= Snackbar.j(getWindow()
                        .getDecorView(),"Please add "+ AppUtils.languageName(newLanguage)+
                        " Language.",Snackbar.LENGTH_LONG);
                // The Snackbar's c view gets the snackbar drawable as background, and its
                // snackbar_text TextView is made bold, centered and 18 sp.
                snackbarView = snackbar.c;
                snackbarView.setBackground(getDrawable(R.drawable.snackbar));
                textView= snackbarView.findViewById(R.id.snackbar_text);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setTextSize(18);
                // The cast requires the snackbar view's layout params to be FrameLayout params;
                // any other type throws ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                // Only the 15 px side margins are set.
                params.setMargins(15, NO_MARGIN, 15, NO_MARGIN);
                snackbar.m(Color.parseColor("#ff9800"));
                snackbar.l(Color.parseColor("#2196f3"));
                // The Settings action gets a ClickHandler bound to this activity.
                snackbar.k("Settings",new ClickHandler(this));
                snackbar.n();
            }
        } else {
            /**
             * For API levels below 24.
             * **/
            if (Locale.getDefault().getLanguage().equals(newLanguage)) {
                /**
                 * Handles click selected language is available.**/
                editor.putString(getString(R.string.language_key), newLanguage).apply();
                // Same save-and-continue steps as the API 24 branch, with this activity as the
                // Intent's context.
                intent = new Intent(ActivityLanguageSetter.this, ActivityMenu.class);
                editor.putBoolean("language_setter", true).apply();
                startActivity(intent);
                finish();
            } else {
                /**
                 * Handles click when language is not available.**/
                snackbar= Snackbar.j(getWindow()
                        .getDecorView(),"Please Select "+ AppUtils.languageName(newLanguage)+
                        " Language.",Snackbar.LENGTH_LONG);
                snackbarView = snackbar.c;
                snackbarView.setBackground(getDrawable(R.drawable.snackbar));
                textView= snackbarView.findViewById(R.id.snackbar_text);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setTextSize(18);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                params.setMargins(15, NO_MARGIN, 15, NO_MARGIN);
                snackbar.m(Color.parseColor("#ff9800"));
                snackbar.l(Color.parseColor("#2196f3"));
                // In this pre-24 branch the Settings action uses MenuClickHandler instead of
                // ClickHandler.
                snackbar.k("Settings",new MenuClickHandler(this));
                snackbar.n();
            }
        }

    }


}
