/*
 * Loads the about layout and fills the version line with "Version " plus the version name that the
 * package manager reports for this app.
 */
package com.dradanex.ioslockscreen.passwordlockscreen.myscreen;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dradanex.ioslockscreen.passcodeapp.R;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends android.support.v7.app.c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // If the lookup throws, the trace is printed and the version view keeps the text its
        // layout gave it.
        try {
            ((TextView) findViewById(R.id.text_version)).setText("Version "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
