/*
 * Launch screen that applies the saved language, schedules a daily alarm, creates a notification
 * channel and clears the status bar color. When the pro preference is false, it registers a
 * LauncherCallback with the shared h0_2 instance, running the setup steps at most once per flag
 * state. When the pro preference is true, it checks READ_PHONE_STATE directly. With the permission
 * granted, DelayedStartTask is posted after one second. On a denied request a toast is shown and
 * launchNextScreen runs at once. launchNextScreen routes to ActivityTerms, ActivityLanguageSetter
 * or ActivityMenu and finishes this activity.
 */
package in.brarania.aartichalisasangrah;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import app.handlers.AppUtils;
import app.handlers.LauncherCallback;
import app.tasks.DelayedStartTask;

import com.google.android.gms.internal.ads.h0_2;

import e0.a_2;

import g.h_2;

import java.util.Locale;
import java.util.Objects;

import r3.c30;
import r3.dl;
import r3.hw;
import r3.lo;
import r3.nn;
import r3.p2_2;
import r3.pv0;
import r3.qo;
import r3.sb0;

public class ActivityLauncher extends h_2 {
    public static final int FIRST_RESULT=0;
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences =  PreferenceManager.getDefaultSharedPreferences(this);
        // The locale comes from the language_key preference saved by ActivityLanguageSetter, or
        // from the device language when none is stored. It is applied before the layout is
        // inflated.
        AppUtils.setLocale(this,preferences.getString(getString(R.string.language_key), Locale.getDefault().getLanguage()));
        setContentView(R.layout.activity_launcher);

        AppUtils.scheduleDailyAlarm(getApplicationContext());

        Window window = this.getWindow();
        // FLAG_TRANSLUCENT_STATUS is cleared so that setStatusBarColor can take effect with the
        // transparent color resource.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.transparent));
        AppUtils.createNotificationChannel(getApplicationContext());
        preferences.edit().apply();
        /**
         * Initializing Mobile Ads when PRO is not enabled
         * **/
        if(!preferences.getBoolean("pro",false)){
            // Only this pro-false path registers the callback. Depending on the state below, it is
            // either queued or skipped in favour of an immediate permission check.
            LauncherCallback callback=new LauncherCallback(this);
            h0_2 settingManager = h0_2.a();
            // All three branches run under the lock held in settingManager.b. If d is set, the
            // callback is only queued. If e is set, c() is called and the permission check runs
            // now. Otherwise d is set, the callback is queued and the steps below run.
            synchronized (settingManager.b) {
                if (settingManager.d) {
                    h0_2.a().a.add(callback);
                } else if (settingManager.e) {
                    settingManager.c();
                    checkPermissionAndProceed();
                } else {
                    // Setting d before the work means that another call reaching this block later
                    // only queues its callback.
                    settingManager.d = true;
                    h0_2.a().a.add(callback);
                    try {
                        // sb0.p is created on first use and reused afterwards.
                        if (sb0.p == null) {
                            sb0.p = new sb0();
                        }
                        sb0.p.A(this, null);
                        settingManager.d(this);
                        settingManager.c.W1(new nn(settingManager));
                        settingManager.c.P3(new hw());
                        settingManager.c.b();
                        settingManager.c.z4(null, new p3.b_2<>(null));
                        Objects.requireNonNull(settingManager.f);
                        Objects.requireNonNull(settingManager.f);
                        qo.a(this);
                        lo<Boolean> initializationFlag = qo.j3;
                        // This branch runs only when the flag read through dl.d.c is false and
                        // settingManager.b() does not end in "0". It then sets g and posts a p2_2
                        // carrying the callback to c30.b.
                        if (!dl.d.c.a(initializationFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                            r.b_2.w("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.g = new pv0(settingManager);
                            c30.b.post(new p2_2(settingManager, callback));
                        }
                    } catch (RemoteException e) {
                        r.b_2.B("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
        }else{
            checkPermissionAndProceed();
        }
    }



    @Override
    public void onResume() {
        // Applies the same sticky immersive flags as ActivityLanguageSetter, on every resume.
        getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        |View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        super.onResume();
    }

    /**
     * Checking Permissions
     * **/
    public final void checkPermissionAndProceed(){
        // a_2.a reports whether READ_PHONE_STATE is granted, compared against PERMISSION_GRANTED
        // below.
        int permissionCheck = a_2.a(getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE);
        // When granted, DelayedStartTask runs after a one-second delay.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The Handler is created on the thread running this method, which is the main thread
            // when called from onCreate.
            new Handler().postDelayed(new DelayedStartTask(this), 1000);
        }else{
            // Runtime requests exist only from API 23; below that the method returns without
            // posting or requesting anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 1 is the case that onRequestPermissionsResult handles.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},1);
            }
        }
    }

    public final void launchNextScreen() {
        Intent intent;
        // Objects.equals accepts a null stored value. consent defaults to "0", so a fresh install
        // goes to ActivityTerms, then to ActivityLanguageSetter until language_setter is true,
        // then to ActivityMenu.
        if (Objects.equals(preferences.getString("consent", "0"), "1")) {
            if (!preferences.getBoolean("language_setter", false)) {
                intent = new Intent(ActivityLauncher.this, ActivityLanguageSetter.class);
            } else {
                intent = new Intent(getApplicationContext(), ActivityMenu.class);
            }
        } else {
            intent = new Intent(getApplicationContext(), ActivityTerms.class);
        }
        startActivity(intent);
        // Finishing keeps the launcher off the back stack.
        finish();
    }

    /**
     * Handling Permissions*/
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode){
            case 1:
                // FIRST_RESULT is the index of the single permission requested. An interrupted
                // request gives no results and is handled as a denial.
                if (grantResults.length > 0 && grantResults[FIRST_RESULT] == PackageManager.PERMISSION_GRANTED) {
                    // A grant received after the prompt follows the same one-second delayed start
                    // as an existing grant.
                    new Handler().postDelayed(new DelayedStartTask(this), 1000);
                } else {
                    // On denial the user is told, and the app continues at once through
                    // launchNextScreen without the one-second delay.
                    Toast.makeText(getApplicationContext(), "Permission Required to run Aarti Sangrah app properly", Toast.LENGTH_SHORT).show();
                    launchNextScreen();
                }
                break;
            default:
                // Any request code other than 1 is passed to the superclass handler.
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }

    }



}
