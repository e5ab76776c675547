package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertTrue;

import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensSettingsOncePromptAnsweredAndDelayPassed() {
        assertTrue(LaunchApp.launch() instanceof SettingActivity);
    }
}
