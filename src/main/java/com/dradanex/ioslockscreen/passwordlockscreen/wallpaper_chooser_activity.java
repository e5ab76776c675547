/*
 * Shows the fixed wallpaper list in a grid through the grid adapter and publishes the running
 * chooser in a static field.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.os.Bundle;
import android.widget.GridView;

import com.dradanex.ioslockscreen.passcodeapp.R;

import java.util.Arrays;
import java.util.List;

public class wallpaper_chooser_activity extends android.support.v7.app.c {

    /**
     * Points at the most recently created chooser; it is set in onCreate.
     */
    public static wallpaper_chooser_activity activity;
    /**
     * A stored wallpaper index picks from this list by position: index 2 gives wallpaper3, as the
     * lock screen test shows.
     */
    public static final List<Integer> wallpapers = Arrays.asList(
            R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3, R.drawable.wallpaper4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_chooser);

        activity = this;
        ((GridView) findViewById(R.id.grid)).setAdapter(new WallpaperGridAdapter(this, wallpapers));
    }
}
