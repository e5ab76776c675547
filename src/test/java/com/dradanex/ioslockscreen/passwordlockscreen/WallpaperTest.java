/*
 * Drives the wallpaper flow that starts in SettingActivity. The test presses its "Wallpaper" entry
 * and opens the wallpaper_chooser_activity that this starts. It then taps the second of the four
 * grid cells, which must store index 1 under PrefKeys.WALLPAPER_INDEX and finish the chooser.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void tapOnSecondWallpaperStoresItsIndexAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchApp.press(Robolectric.buildActivity(SettingActivity.class).setup().get(), "Wallpaper");
        wallpaper_chooser_activity chooser = LaunchApp.open(LaunchApp.nextStarted(wallpaper_chooser_activity.class));
        // Runs the queued main-looper work so the grid has its children before they are counted
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = chooser.findViewById(R.id.grid);
        assertEquals(4, grid.getChildCount());
        // Child 1 is the second cell, the one clicked below, and it must already show a drawable.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());
        grid.getChildAt(1).performClick();
        // The stored value is the tapped child's position in the grid, 1.
        assertEquals(1, PrefUtils.getInt(PrefKeys.WALLPAPER_INDEX, app));
        assertTrue(chooser.isFinishing());
    }
}
