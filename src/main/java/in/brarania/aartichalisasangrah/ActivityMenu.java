/*
 * Builds the main menu: it applies the saved language, fills the RecyclerView through
 * MenuCardAdapter with icons and the chalisa and aarti string arrays, and prepares the exit and
 * rate dialogs. Every ad step checks the "pro" preference and is skipped when it is true;
 * otherwise onCreate loads a banner, onStart starts loading an interstitial and onResume decides,
 * at most once per 30 seconds, whether to show it or to open MyInterstitialAd. onCreate registers
 * installStateListener with appUpdateManager and asks for update info, and onDestroy hands that
 * same listener back. Back presses drive a "rate" counter that shows the rate dialog once and
 * otherwise leads to the exit dialog or to the background.
 */
package in.brarania.aartichalisasangrah;

import a2.o_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AppUtils;
import app.handlers.ClickHandler;
import app.handlers.CancelDialogListener;
import app.handlers.DialogClickHandler;
import app.handlers.InstallStateListener;
import app.handlers.MenuCardAdapter;
import app.handlers.MenuClickHandler;
import app.handlers.UpdateResultHandler;

import review.ReviewFlowListener;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g.h_2;

import java.util.Locale;
import java.util.concurrent.Executor;

import k5.f_2;

import n5.i_2;
import n5.m_2;

public class ActivityMenu extends h_2 {
	/**
	 * Fallback for the "rate" counter read in onBackPressed before any value has been stored.
	 */
	public static final int DEFAULT_RATE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = androidx.preference.e_2.a(this);
		// The saved language falls back to the device language when no value is stored under
		// language_key.
		AppUtils.setLocale(this, preferences.getString(getString(R.string.language_key), Locale.getDefault().getLanguage()));
		setContentView(R.layout.activity_menu);

		settingsButton = findViewById(R.id.setting);
		shuffleAllButton = findViewById(R.id.shuffle_all);

		preferencesEditor = preferences.edit();
		preferencesEditor.apply();

		adContainer = findViewById(R.id.my_ad_view);
		RecyclerView recyclerView = findViewById(R.id.recycler_view);

		// adView is assigned only in this branch, so for pro users it stays null and the lifecycle
		// methods below check for that.
		if (!preferences.getBoolean("pro", false)) {
			adView = findViewById(R.id.adView);
			s2.d_2.a_2 adRequestBuilder = new s2.d_2.a_2();
			adView.b(new s2.d_2(adRequestBuilder));

			// The banner and adContainer are swapped: a failed request hides the banner and shows
			// the container instead, and a loaded ad does the reverse.
			adView.setAdListener(new s2.b_2() {
				@Override
				public void c(s2.i_2 error) {
					// Code to be executed when an ad request fails.
					adView.setVisibility(View.GONE);
					adContainer.setVisibility(View.VISIBLE);
					Log.i("baka", error.b);
				}

				@Override
				public void e() {
					// Code to be executed when an ad finishes loading.
					adContainer.setVisibility(View.GONE);
					adView.setVisibility(View.VISIBLE);
					Toast.makeText(getApplicationContext(), "loaded", Toast.LENGTH_LONG).show();
				}
			});


			// Read by the first onResume: with no interstitial ready yet it clears this flag
			// instead of opening MyInterstitialAd, so the fallback screen does not appear straight
			// after launch.
			adLoadedOnCreate = true;
		}

		appUpdateManager = p.a_2.a(getApplicationContext());

		installStateListener = new InstallStateListener(this);
		appUpdateManager.e(installStateListener);

		// The update-info task delivers its result to UpdateResultHandler on the n5.e_2.a
		// executor, the same one RateUsNow uses for the review flow.
		m_2 appUpdateInfoTask = appUpdateManager.d();
		UpdateResultHandler updateResultHandler = new UpdateResultHandler(this, 1);
		appUpdateInfoTask.b(n5.e_2.a, updateResultHandler);

		// Nineteen drawables, listed in alphabetical order of resource name, handed to
		// MenuCardAdapter together with the two string arrays.
		int[] icons = {R.drawable.bhairav, R.drawable.durga, R.drawable.ganesh, R.drawable.ganga, R.drawable.gayatri,
				R.drawable.hanuman, R.drawable.kali, R.drawable.khatu, R.drawable.kunj, R.drawable.laxmi,
				R.drawable.parvati, R.drawable.ram, R.drawable.sai, R.drawable.santoshi, R.drawable.saraswati,
				R.drawable.shani, R.drawable.shiv, R.drawable.vishnu, R.drawable.vishwakarma};
		String[] chalisaText = getResources().getStringArray(R.array.chalisa_menu_text);
		String[] aartiText = getResources().getStringArray(R.array.aarti_menu_text);

		MenuCardAdapter adapter = new MenuCardAdapter(this, icons, chalisaText, aartiText);
		recyclerView.setAdapter(adapter);

		// Yes goes to DialogClickHandler and No to the shared CancelDialogListener.INSTANCE; the
		// builder's parameter object is written directly before the dialog is created, and the
		// title is set afterwards.
		exitDialogBuilder = new androidx.appcompat.app.d_2.a_2(this);
		String exitText = getString(R.string.exit);
		AlertController.b_2 exitParams = exitDialogBuilder.a;
		exitParams.f = exitText;
		exitParams.k = true;
		exitDialogBuilder.b(getString(R.string.yes), new DialogClickHandler(this));
		String noText = getString(R.string.no);
		CancelDialogListener cancelListener = CancelDialogListener.INSTANCE;
		AlertController.b_2 negativeParams = exitDialogBuilder.a;
		negativeParams.i = noText;
		negativeParams.j = cancelListener;
		exitDialog = exitDialogBuilder.a();
		exitDialog.setTitle(getString(R.string.exit_confirmation));
		// The rate dialog's content comes entirely from rating_alert_layout; it is only built here
		// and is shown from onBackPressed.
		androidx.appcompat.app.d_2.a_2 rateDialogBuilder = new androidx.appcompat.app.d_2.a_2(this);
		AlertController.b_2 rateParams = rateDialogBuilder.a;
		rateParams.q = null;
		rateParams.p = R.layout.rating_alert_layout;
		rateParams.k = false;
		rateDialog = rateDialogBuilder.a();

		settingsButton.setOnClickListener(new ClickHandler(this));
		shuffleAllButton.setOnClickListener(new MenuClickHandler(this));

	}

	/**
	 * RateUsNow and CancelRate are public and take a View, the signature that a layout's onClick
	 * attribute needs.
	 */
	public void RateUsNow(View view) {
		rateDialog.cancel();
		Context context = getApplicationContext();
		Context application = context.getApplicationContext();
		// Prefers the application context when one is returned and otherwise keeps the context
		// from the first call.
		if (application != null) {
			context = application;
		}
		k5.d_2 manager = new k5.d_2(new k5.h_2(context));
		// Request the in-app review flow
		k5.h_2 reviewService = manager.a;
		o_2 logger = k5.h_2.c;
		logger.d("requestInAppReview (%s)", reviewService.b);
		m_2 request;
		// Without the service object the request is created already failed with d5.a_2(-1, 2), so
		// ReviewFlowListener is still attached and runs on both paths.
		if (reviewService.a == null) {
			logger.b("Play Store app is either not installed or not the official version");
			request = j0.a_2.g(new d5.a_2(-1, 2));
		} else {
			i_2 taskSource = new i_2<>();
			reviewService.a.b(new f_2(reviewService, taskSource, taskSource), taskSource);
			request = taskSource.a;
		}
		ReviewFlowListener completeListener = new ReviewFlowListener(this, manager);
		Executor mainExecutor = n5.e_2.a;
		request.b.b(new n5.f_2<>(mainExecutor, completeListener));
		request.g();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one handled: any result other than RESULT_OK shows update_failed.
		// Every other code goes straight to super.
		if (requestCode == 1) {
			if (resultCode != RESULT_OK) {
				Toast.makeText(getApplicationContext(), R.string.update_failed, Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		if (adView != null) {
			adView.d();
		}
		// Throttle example: with no "last_ad" stored, the default is now minus 31000, so the gap
		// is about 31000 ms, more than 30000, and the first resume may show an ad. A resume 20 s
		// later gives 20000 and shows nothing. The new time is saved as soon as show is true.
		if (!preferences.getBoolean("pro", false)) {
			// Show an interstitial at most once every 30 seconds
			SharedPreferences pref = androidx.preference.e_2.a(getApplicationContext());
			long time = (System.currentTimeMillis() - 31000);
			time = pref.getLong("last_ad", time);
			long now = System.currentTimeMillis();
			boolean show = (now - time) > (30 * 1000);
			if (show) {
				pref.edit().putLong("last_ad", now).apply();
			}
			if (show) {
				// The interstitial requested in onStart is loaded asynchronously, so it may still
				// be null here; in that case the fallback is MyInterstitialAd, except on the first
				// resume after onCreate.
				if (interstitialAd != null) {
					interstitialAd.d(ActivityMenu.this);
				} else {
					if (adLoadedOnCreate) {
						adLoadedOnCreate = false;
					} else {
						startActivity(new Intent(getApplicationContext(), MyInterstitialAd.class));
					}
				}
			}
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new interstitial is requested on every start. A failure clears interstitialAd so
		// onResume takes the fallback path, and a success stores the ad and attaches
		// MenuAdListener, built from this AdOwner.
		if (!preferences.getBoolean("pro", false)) {

			// Load the interstitial ad asynchronously
			String adUnitId = getString(R.string.menu_inter);
			s2.d_2.a_2 adRequestBuilder = new s2.d_2.a_2();
			a3.a_2.a(this, adUnitId, new s2.d_2(adRequestBuilder), new AdOwner() {
				@Override
				public void a(s2.i_2 error) {
					// Handle the error
					interstitialAd = null;
				}

				@Override
				public void b(Object loaded) {
					// Ad loaded successfully
					interstitialAd = (a3.a_2) loaded;
					// Set up fullscreen content callback
					interstitialAd.b(new MenuAdListener(this));
				}
			});
		}
	}

	/** The interstitial's load callback; MenuAdListener reaches the activity through it. */
	public class AdOwner extends a3.b_2 {
		public final ActivityMenu activity = ActivityMenu.this;
	}

	public void CancelRate(View view) {
		rateDialog.cancel();
	}

	@Override
	public void onBackPressed() {
		if (exitDialog.isShowing()) {
			exitDialog.cancel();
		} else {
			int rate = preferences.getInt("rate", DEFAULT_RATE);
			if (rate == 2) {
				preferencesEditor.putInt("rate", rate + 1).apply();
				rateDialog.show();
			} else {
				if (rate <= 2) {
					preferencesEditor.putInt("rate", rate + 1).apply();
				}
				boolean isServiceRunning = AppUtils.isServiceRunning(getApplicationContext());
				// The player is asked whether it is playing only once the service is known to be
				// running.
				if (isServiceRunning) {
					isServiceRunning = ServiceMusicPlayer.mediaPlayer.isPlaying();
				}
				// With music playing the task moves to the background instead of asking to exit,
				// so playback continues.
				if (isServiceRunning) {
					moveTaskToBack(true);
					Toast.makeText(getApplicationContext(), R.string.background_on, Toast.LENGTH_SHORT).show();
				} else {
					exitDialog.show();
				}
			}
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.c();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		// Hands back the installStateListener given to appUpdateManager in onCreate, so it does
		// not outlive this activity.
		appUpdateManager.b(installStateListener);
		super.onDestroy();
	}

	public ImageButton settingsButton;
	public FloatingActionButton shuffleAllButton;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public androidx.appcompat.app.d_2 exitDialog, rateDialog;
	public androidx.appcompat.app.d_2.a_2 exitDialogBuilder;

	// Ads
	public FragmentContainerView adContainer;
	public AdView adView;

	/**
	 * Set only for non-pro users in onCreate and cleared by the first onResume that finds no
	 * interstitial.
	 */
	public boolean adLoadedOnCreate;

	/**
	 * Null until the load started in onStart succeeds, and reset to null when a load fails.
	 */
	public a3.a_2 interstitialAd;
	public c5.b_2 appUpdateManager;
	public g5.a_2 installStateListener;
}
