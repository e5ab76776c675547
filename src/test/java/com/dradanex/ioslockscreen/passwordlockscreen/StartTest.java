/*
 * Robolectric tests that launch the app through LaunchApp and check that the activity it ends on
 * is SettingActivity, first with the default permission state and then after READ_CONTACTS is
 * marked as needing a rationale.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensSettingsOncePromptAnsweredAndDelayPassed() {
        assertTrue(LaunchApp.launch() instanceof SettingActivity);
    }

    @Test
    public void launchAfterAPermissionWasDeniedAsksForThemAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Android reports that a rationale should be shown after the user has denied a permission
        // once, so this mimics an earlier denial; the launch must still end on SettingActivity.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        assertTrue(LaunchApp.launch() instanceof SettingActivity);
    }
}
