/*
 * Drives the settings screen and the passcode setup screen through their views under Robolectric.
 * The tests cover entering and confirming a passcode, delete and mismatch, the lock switch with
 * and without overlay permission or a saved passcode, the switch restored from preferences, and
 * the Share, About and Disable entries. Keypad input uses raw touch events, and screens opened by
 * settings are read back from the application's list of started activities.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AppState;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.AboutActivity;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Index n holds the key for digit n, so a character minus '0' picks its view: '7' gives 7 and
     * R.id.b7.
     */
    private static final int[] KEYS = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};

    /** Touches the keys: a digit, or 'x' for delete. */
    private static void type(ActivitySetPattern screen, String keys) {
        for (char key : keys.toCharArray()) {
            // 'x' maps to the delete key; any other character that isn't a digit would fall
            // outside the array.
            ImageView view = screen.findViewById(key == 'x' ? R.id.ImageView12 : KEYS[key - '0']);
            // Each key gets a down then an up touch event rather than a click, the way a finger
            // press reaches the keypad.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    /**
     * Builds a fresh settings screen through create, start and resume.
     */
    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void setPasscodeEnteredTwiceIsSavedAndCloses() {
        // Set passcode opens the setup screen; four digits move it to Confirm Passcode, and the
        // same four digits save 1234 and close it.
        LaunchApp.press(settings(), "Set passcode");
        ActivitySetPattern screen = LaunchApp.open(LaunchApp.nextStarted(ActivitySetPattern.class));
        type(screen, "1234");
        assertEquals("Confirm Passcode", ((TextView) screen.findViewById(R.id.textView)).getText().toString());
        type(screen, "1234");
        assertEquals("1234", PasscodeStore.getPassword(app));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passcodeDeleteClearsLastDotAndMismatchStartsOver() {
        ActivitySetPattern screen = Robolectric.buildActivity(ActivitySetPattern.class).setup().get();
        type(screen, "1234");
        // After 1234 the screen asks for confirmation; 1, 2 and delete leave one digit, so p1 is
        // full and p2 empty.
        type(screen, "12x");
        assertEquals(R.drawable.pin_full, LaunchApp.shown(screen.findViewById(R.id.p1)));
        assertEquals(R.drawable.pin_empty, LaunchApp.shown(screen.findViewById(R.id.p2)));
        // Adding 999 completes 1999, which doesn't match 1234, so a toast shows, the prompt goes
        // back to Enter Passcode and nothing is saved.
        type(screen, "999");
        assertEquals("Wrong Passcode Try again !", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter Passcode", ((TextView) screen.findViewById(R.id.textView)).getText().toString());
        assertEquals("", PasscodeStore.getPassword(app));
    }

    @Test
    public void lockSwitchWithPermissionAndPasscodeStartsAndStopsTheService() {
        // With overlay permission and a saved passcode, one click starts the live service and
        // stores 1 under the lock key; a second click stops it and stores 0.
        ShadowSettings.setCanDrawOverlays(true);
        PasscodeStore.savePassword(app, "1234");
        SettingActivity settings = settings();
        settings.findViewById(R.id.switch_locksetting).performClick();
        assertEquals(ServiceLive.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, PrefUtils.getInt(PrefKeys.lockKey, app));
        settings.findViewById(R.id.switch_locksetting).performClick();
        assertEquals(ServiceLive.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, PrefUtils.getInt(PrefKeys.lockKey, app));
    }

    @Test
    public void lockSwitchWithoutPasscodeAsksForOne() {
        // With no saved passcode, the switch shows a toast, opens the setup screen and turns back
        // off; the lock key stays absent, which getInt reads as 0.
        ShadowSettings.setCanDrawOverlays(true);
        SwitchCompat lockSwitch = settings().findViewById(R.id.switch_locksetting);
        lockSwitch.performClick();
        assertEquals("Please set password first", ShadowToast.getTextOfLatestToast());
        LaunchApp.nextStarted(ActivitySetPattern.class);
        assertEquals(0, PrefUtils.getInt(PrefKeys.lockKey, app));
        assertFalse(lockSwitch.isChecked());
    }

    @Test
    public void lockSwitchWithoutPermissionShowsDialogAndCarriesToggleToResume() {
        // With no overlay permission and write settings denied, the switch shows a dialog and
        // marks passcode setup as pending in AppState.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.get().findViewById(R.id.switch_locksetting).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(AppState.passwordSetupPending);
        // The negative button leads to exactly one more dialog, the write-settings prompt, so two
        // dialogs have been shown in all.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one write-settings prompt follows", 2, ShadowDialog.getShownDialogs().size());
        // Once overlay permission is granted, a resume clears the pending flag and opens the
        // passcode setup screen, carrying the earlier toggle forward.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertFalse(AppState.passwordSetupPending);
        LaunchApp.nextStarted(ActivitySetPattern.class);
    }

    @Test
    public void reopenedWithLockOnShowsSwitchOnAndStartsService() {
        // A stored lock value of 1 turns the switch on at creation and starts the live service
        // without any click.
        PrefUtils.putString(PrefKeys.lockKey, "1", app);
        assertTrue(((SwitchCompat) settings().findViewById(R.id.switch_locksetting)).isChecked());
        assertEquals(ServiceLive.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void shareOffersTextNamingTheApp() {
        // Share goes through a chooser, and the shared text sits in the text extra of the wrapped
        // intent.
        LaunchApp.press(settings(), "Share");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("using this Passcode Lock Screen app"));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        LaunchApp.press(settings(), "About");
        AboutActivity about = LaunchApp.open(LaunchApp.nextStarted(AboutActivity.class));
        // The expected text is "Version " plus the package's version name, 1.0 here.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.text_version)).getText().toString());
    }

    @Test
    public void disableOpensSetNewPassword() {
        // Disable opens the system screen for setting a new device password.
        LaunchApp.press(settings(), "Disable");
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, shadowOf(app).getNextStartedActivity().getAction());
    }
}
