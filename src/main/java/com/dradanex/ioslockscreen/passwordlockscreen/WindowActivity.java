/*
 * Stores its own Window in the static window field and finishes at once, so the field ends up
 * holding the window of an activity that is already closing.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.os.Bundle;
import android.view.Window;

import com.dradanex.ioslockscreen.passcodeapp.R;

public class WindowActivity extends android.support.v7.app.c {

    public static Window window;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window);

        window = this.getWindow();
        finish();
    }
}
