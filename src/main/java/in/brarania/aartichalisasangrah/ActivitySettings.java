/*
 * Hosts the settings screen: it applies the saved language, places a SettingsFragment in the
 * settings container and sets the action bar title when an action bar exists. SettingsFragment
 * inflates root_preferences, makes the requested PreferenceScreen the active one, then shows the
 * stored values for language, font and background play and attaches click or change handlers to
 * the language, background, feedback, invite, pro and update entries. The version entry shows the
 * package's versionName. showGetProDialog is called from outside this file and builds a billing
 * client and a dialog each time it runs. Back opens ActivityMenu and finishes this activity.
 */
package in.brarania.aartichalisasangrah;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.q_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.handlers.AppUtils;
import app.handlers.PurchaseSettingsHandler;
import app.handlers.SettingsPreferenceHandler;
import app.handlers.BillingConnectListener;

import prefs.BackgroundPlayListener;

import g.h_2;
import g.u_2;

import java.util.Locale;

public class ActivitySettings
		extends h_2 {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setLocale(this, androidx.preference.e_2.a(this).getString(getResources().getString(R.string.language_key), Locale.getDefault().getLanguage()));
		setContentView(R.layout.settings_activity);
		androidx.fragment.app.b0_2 fm = G();
		j0_2 ft = new androidx.fragment.app.a_2(fm);
		ft.e(R.id.settings, new SettingsFragment());
		ft.c();
		// The title is set only when an action bar exists, and it is read through the u_2 cast.
		g.a_2 bar = K();
		if (bar != null) {
			u_2 actionBar = (u_2) bar;
			String title = actionBar.a.getString(R.string.setting);
			actionBar.e.setTitle(title);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode != RESULT_OK) {
				Toast.makeText(getApplicationContext(), R.string.update_failed, Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back does not use the default behaviour: ActivityMenu is started explicitly and this
		// activity is finished, so the settings screen does not stay on the back stack.
		startActivity(new Intent(getApplicationContext(), ActivityMenu.class));
		finish();
	}

	public static class SettingsFragment
			extends androidx.preference.b_2 {
		public static final int DEFAULT_VALUE = 0;

		@Override
		public void p0(Bundle savedInstanceState, String rootKey) {
			// Inflate the preference hierarchy and attach it as the root screen
			androidx.preference.e_2 preferenceManager = h0;
			// h0 is null before the fragment's own onCreate has run, so calling this earlier fails
			// at once with a RuntimeException.
			if (preferenceManager == null) {
				throw new RuntimeException("This should be called after super.onCreate.");
			}
			Context context = k();
			preferenceManager.e = true;
			c1.e_2 preferenceInflater = new c1.e_2(context, preferenceManager);
			XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
			Preference root;
			try {
				root = preferenceInflater.c(xml, null);
			} finally {
				// The XML parser is closed in finally, so it is released even when inflation
				// throws.
				xml.close();
			}
			PreferenceScreen screen = (PreferenceScreen) root;
			Preference target = screen;
			target.x(preferenceManager);
			SharedPreferences.Editor pendingEditor = preferenceManager.d;
			if (pendingEditor != null) {
				pendingEditor.apply();
			}
			preferenceManager.e = false;
			// A non-null rootKey must name a nested PreferenceScreen; any other preference type,
			// or none found, throws IllegalArgumentException.
			if (rootKey != null) {
				target = screen.O(rootKey);
				if (!(target instanceof PreferenceScreen)) {
					throw new IllegalArgumentException("Preference object with key " + rootKey
							+ " is not a PreferenceScreen");
				}
			}
			PreferenceScreen targetScreen = (PreferenceScreen) target;
			androidx.preference.e_2 manager = h0;
			PreferenceGroup currentScreen = manager.g;
			boolean changed;
			// The old screen gets A() and is replaced only when the target differs from the
			// current one.
			if (targetScreen != currentScreen) {
				if (currentScreen != null) {
					currentScreen.A();
				}
				manager.g = targetScreen;
				changed = true;
			} else {
				changed = false;
			}
			if (changed && targetScreen != null) {
				j0 = true;
				// Message 1 is posted only when none is already queued, so repeated calls do not
				// stack duplicates.
				if (k0 && !m0.hasMessages(1)) {
					m0.obtainMessage(1).sendToTarget();
				}
			}

			preferences = androidx.preference.e_2.a(c0());
			preferencesEditor = preferences.edit();
			preferencesEditor.apply();

			ListPreference language = (ListPreference) a(c0().getResources().getString(R.string.language_key));
			// Below API 24 the stored language is overwritten with the device language every time
			// this screen opens, so any earlier choice is lost there.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				preferencesEditor.putString(c0().getResources().getString(R.string.language_key), Locale.getDefault().getLanguage()).apply();
			}
			language.Q(preferences.getString(c0().getResources().getString(R.string.language_key), Locale.getDefault().getLanguage()));
			// SettingsPreferenceHandler is used with modes 0, 1 and 2 for language, invite and
			// update; PurchaseSettingsHandler is used with 0 for feedback, 1 for pro and 2 as the
			// billing connection listener.
			language.r = new SettingsPreferenceHandler(this, 0);

			ListPreference font = (ListPreference) a(C(R.string.font_key));
			// ListPreference stores its values as strings, so the default font size is the string
			// "17".
			font.Q(preferences.getString(C(R.string.font_key), "17"));

			Preference background = a(C(R.string.background_key));
			// The same key is looked up twice: the SwitchPreference shows the stored boolean,
			// defaulting to false, and BackgroundPlayListener receives both objects.
			SwitchPreference backgroundState = (SwitchPreference) a(C(R.string.background_key));
			backgroundState.O(preferences.getBoolean(C(R.string.background_key), false));
			background.r = new BackgroundPlayListener(this, backgroundState);

			Preference feedback = a(C(R.string.send_feedback_key));
			feedback.s = new PurchaseSettingsHandler(this, 0);

			Preference share = a(C(R.string.invite_key));
			share.s = new SettingsPreferenceHandler(this, 1);

			Preference pro = a(C(R.string.pro_key));
			// L(false) is applied to the pro entry only when "pro" is already true; the click
			// handler is attached in both cases.
			if (preferences.getBoolean("pro", false)) {
				pro.L(false);
			}
			pro.s = new PurchaseSettingsHandler(this, 1);

			Preference update = a(C(R.string.update_key));
			update.s = new SettingsPreferenceHandler(this, 2);

			Preference versionPref = a(C(R.string.version_key));
			String version;
			try {
				version = c0().getPackageManager().getPackageInfo(c0().getPackageName(), 0).versionName;
			} catch (Exception e) {
				e.printStackTrace();
				version = "1.0";
			}
			versionPref.K(version);
		}

		/**
		 * Each call creates a new billingClient and a new dialog from card_get_pro. The content
		 * view is passed only for layout parameters, with attachToRoot false. The button's
		 * listener receives the dialog instance.
		 */
		public void showGetProDialog() {
			PurchaseSettingsHandler connectionStateListener = new PurchaseSettingsHandler(this, 2);
			q_2 fragmentManager = b0();
			billingClient = new a2.b_2(null, true, fragmentManager, connectionStateListener);
			androidx.appcompat.app.d_2.a_2 proDialogBuilder = new androidx.appcompat.app.d_2.a_2(c0());
			ViewGroup container = d0().findViewById(android.R.id.content);
			View dialogView = LayoutInflater.from(c0()).inflate(R.layout.card_get_pro, container, false);
			AlertController.b_2 dialogParams = proDialogBuilder.a;
			dialogParams.q = dialogView;
			dialogParams.p = 0;
			TextView pro = dialogView.findViewById(R.id.pro_quote);
			Button getProButton = dialogView.findViewById(R.id.get_pro);
			androidx.appcompat.app.d_2 proDialog = proDialogBuilder.a();
			// Html.fromHtml renders the markup in the pro string instead of showing the tags.
			pro.setText(Html.fromHtml(C(R.string.pro)));
			getProButton.setOnClickListener(new BillingConnectListener(this, proDialog));
			proDialog.show();
		}

		public SharedPreferences preferences;
		public SharedPreferences.Editor preferencesEditor;
		public a2.a_2 billingClient;
		public c5.b_2 appUpdateManager;
		public g5.a_2 installStateListener;
	}
}
