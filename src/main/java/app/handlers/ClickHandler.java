/*
 * A single click listener serving four screens: the constructor overload records the target and a
 * kind number, and onClick casts target back according to kind. The terms screen checks consent
 * before moving on, the language setter and the settings fragment send the user toward the system
 * locale settings, and the menu opens the settings screen and closes itself.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import in.brarania.aartichalisasangrah.ActivityLanguageSetter;
import in.brarania.aartichalisasangrah.ActivityMenu;
import in.brarania.aartichalisasangrah.ActivitySettings;
import in.brarania.aartichalisasangrah.ActivityTerms;
import in.brarania.aartichalisasangrah.R;

public final class ClickHandler implements View.OnClickListener {

    /**
     * The runtime type of the stored screen always matches kind, because each constructor sets
     * both, and that keeps the casts in onClick valid.
     */
    public final Object target;

    public final int kind;

    public ClickHandler(ActivityTerms target) {
        kind = 3;
        this.target = target;

    }

    public ClickHandler(ActivityLanguageSetter target) {
        kind = 0;
        this.target = target;
    }

    public ClickHandler(ActivityMenu target) {
        kind = 1;
        this.target = target;
    }

    public ClickHandler(ActivitySettings.SettingsFragment target) {
        kind = 2;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
            case 3: {
                ActivityTerms terms = (ActivityTerms) target;
                if (terms.consentCheckBox.isChecked()) {
                    // Users who have already finished language setup (language_setter is true) go
                    // straight to the menu; all other users see the language setter first.
                    terms.startActivity(terms.preferences.getBoolean("language_setter", false)
                            ? new Intent(terms.getApplicationContext(), ActivityMenu.class)
                            : new Intent(terms, ActivityLanguageSetter.class));
                    terms.finish();
                    // Consent "1" is saved only on this branch, after the box has been ticked.
                    terms.preferencesEditor.putString("consent", "1").apply();
                } else {
                    // Without the tick, the screen stays open and only a reminder toast appears.
                    Toast.makeText(terms.getApplicationContext(), R.string.accept_t_c_toast, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 0: {
                ActivityLanguageSetter languageSetter = (ActivityLanguageSetter) target;
                languageSetter.startActivity(new Intent("android.settings.LOCALE_SETTINGS"));
                return;
            }

            case 1: {
                ActivityMenu menu = (ActivityMenu) target;
                menu.startActivity(new Intent(menu.getApplicationContext(), ActivitySettings.class));
                menu.finish();
                return;
            }

            case 2: {
                ActivitySettings.SettingsFragment fragment = (ActivitySettings.SettingsFragment) target;
                fragment.o0(new Intent("android.settings.LOCALE_SETTINGS"));
            }
        }
    }

}
