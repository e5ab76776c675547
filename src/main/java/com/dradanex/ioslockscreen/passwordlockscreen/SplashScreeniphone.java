/*
 * Shows a splash screen, initializes PrefUtils and calls AppState.loadInterAd with the inter_ad
 * string. It then opens SettingActivity once a one-second delay has passed and, on Android M and
 * later, the Dexter permission request has answered, in whichever order these happen. Two flags
 * coordinate this: the timer sets delayElapsed when permissions are still pending, and a
 * permission callback sets permissionsChecked when the timer is still pending. Whichever side runs
 * second starts SettingActivity and finishes. Before M the timer alone moves on, and on N and
 * later the notification policy access settings open when that access is not granted.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AppState;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class SplashScreeniphone extends  BaseActivity {

    /**
     * Set by the timer when it fires before any permission callback, so the next callback knows to
     * move on.
     */
    boolean delayElapsed = false;
    /**
     * Set by a permission callback that runs before the timer, so the timer knows it can move on.
     */
    boolean permissionsChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PrefUtils.init(this);

        AppState.loadInterAd(getResources().getString(R.string.inter_ad), this);
        Toast.makeText(getApplicationContext(), "Please Wait", Toast.LENGTH_SHORT).show();
        // A Handler created on the main thread runs this task there after 1000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissionsChecked) {
                        startActivity(new Intent(SplashScreeniphone.this, SettingActivity.class));
                        finish();
                    }
                    else {
                        delayElapsed = true;
                    }
                }
                   else {
                    // Before Android M no permission request is made, so the timer starts
                    // SettingActivity right away.
                    startActivity(new Intent(SplashScreeniphone.this, SettingActivity.class));
                    finish();

                }
            }
        }, 1000);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.READ_SMS,
                            Manifest.permission.WRITE_APN_SETTINGS,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                            Manifest.permission.READ_CALL_LOG)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (delayElapsed) {
                                startActivity(new Intent(SplashScreeniphone.this, SettingActivity.class));
                                finish();
                                // Clearing the flag means a later callback only sets
                                // permissionsChecked and does not start SettingActivity a second
                                // time.
                                delayElapsed = false;
                                }
                            else
                            {
                                permissionsChecked = true;
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // The rationale callback continues the request and is then treated as
                            // the permission step being done. If onPermissionsChecked also arrives
                            // later, delayElapsed is already false, so that call only sets
                            // permissionsChecked.
                            token.continuePermissionRequest();
                            if (delayElapsed) {
                                startActivity(new Intent(SplashScreeniphone.this, SettingActivity.class));
                                finish();
                                delayElapsed = false;
                            }
                            else
                            {
                                permissionsChecked = true;
                            }
                        }
                    })
                    .check();
        }

        try {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The version test comes first, so isNotificationPolicyAccessGranted is called only on
            // Android N and later. This step runs at the same time as the timer and the permission
            // flow and does not wait for either.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                Toast.makeText(SplashScreeniphone.this, "Please check the permission", Toast.LENGTH_LONG).show();

            }
        }catch (Exception e)
        {
            // Any failure here is only printed, and the splash flow continues.
            e.printStackTrace();
        }
    }
}
