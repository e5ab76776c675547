/*
 * Holds the display width in pixels, read once when the class loads.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.content.res.Resources;

public final class ScreenDimens {

    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
}
