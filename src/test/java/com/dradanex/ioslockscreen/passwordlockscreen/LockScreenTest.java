/*
 * Checks the lock screen path under Robolectric: a screen-on with a locked keyguard leading to the
 * lock screen activity, the live service starting again, passcode checking, wallpaper choice, the
 * drag panel, and the settings preview. Each test builds activities or services through
 * Robolectric controllers and reads what they started from the application's shadow.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new lock screen activity through create, start and resume.
     */
    private Mylockscreenactivity lockScreen() {
        return Robolectric.buildActivity(Mylockscreenactivity.class).setup().get();
    }

    @Test
    public void screenOnWithKeyguardLockedShowsLockScreen() {
        // Overlay permission and a locked keyguard are set before the screen-on broadcast.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        // The live service is created and started before the broadcast, and its answer is read as
        // the next started service.
        ServiceController<ServiceLive> live = Robolectric.buildService(ServiceLive.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServiceLockScreen.class.getName(), started.getComponent().getClassName());
        // Robolectric doesn't run a started service by itself, so the test builds it from the
        // recorded intent and runs its start command.
        Robolectric.buildService(ServiceLockScreen.class, started).create().startCommand(0, 1);
        Intent shown = LaunchApp.nextStarted(Mylockscreenactivity.class);
        // The lock screen is started from a service, so its intent must carry the new-task flag.
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        LaunchApp.open(shown);
        // Stopping the live service and destroying its controller end the test with the service
        // gone.
        ServiceLive.stopLiveService(app);
        live.destroy();
    }

    @Test
    public void liveServiceStartsAgainAfterTheSystemDestroyedIt() {
        // Destroying the service, as the system would, and then calling the static helper records
        // a new start of the same service.
        Robolectric.buildService(ServiceLive.class).create().startCommand(0, 1).destroy();
        ServiceLive.startLiveService(app);
        assertEquals(ServiceLive.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rightPasscodeUnlocksAndWrongOneKeepsLocked() {
        // A saved passcode of 2580 and a cleared verified flag set up what the lock screen checks.
        PasscodeStore.savePassword(app, "2580");
        PasscodeStore.isVerified = false;
        Mylockscreenactivity lock = lockScreen();
        EditText field = lock.findViewById(R.id.passcode);
        // Four digits trigger the check with no submit step; a wrong code shows a toast, empties
        // the field and leaves the screen open.
        field.setText("1111");
        assertEquals("Wrong Passcode", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        assertFalse(lock.isFinishing());
        // The right code sets the verified flag and finishes the activity.
        field.setText("2580");
        assertTrue(PasscodeStore.isVerified);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void showsChosenWallpaperOrTheFirst() {
        // With no stored index the first wallpaper shows; index 2 picks the third, since the list
        // counts from zero.
        assertEquals(R.drawable.wallpaper1, LaunchApp.shown(lockScreen().findViewById(R.id.wallpaper)));
        PrefUtils.putString(PrefKeys.WALLPAPER_INDEX, "2", app);
        assertEquals(R.drawable.wallpaper3, LaunchApp.shown(lockScreen().findViewById(R.id.wallpaper)));
    }

    @Test
    public void handleExpandsAndCollapsesPanelAndFlipsArrow() {
        Mylockscreenactivity lock = lockScreen();
        // Each click on the handle toggles the panel: the arrow points down after the first click
        // and up again after the second.
        lock.findViewById(R.id.dragableView).performClick();
        assertEquals(R.drawable.arrow_down, LaunchApp.shown(lock.findViewById(R.id.imageView4)));
        lock.findViewById(R.id.dragableView).performClick();
        assertEquals(R.drawable.arrow_up, LaunchApp.shown(lock.findViewById(R.id.imageView4)));
    }

    @Test
    public void previewStartsLockScreenServiceAndAsksForAdOnReturn() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Preview starts the lock screen service rather than the activity.
        LaunchApp.press(settings.get(), "Preview");
        assertEquals(ServiceLockScreen.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Pausing and resuming settings after the preview makes it ask for an ad, which the
        // loading toast shows.
        settings.pause().resume();
        assertEquals("Loading ads...", ShadowToast.getTextOfLatestToast());
    }
}
