/*
 * Keeps one static handle to the private "LOCKSCREEN" preferences file; it stays null until init
 * is called with a context.
 */
package com.dradanex.ioslockscreen.passwordlockscreen.myscreen;

import android.content.Context;
import android.content.SharedPreferences;

public final class LockScreenPrefs {

    @SuppressWarnings("FieldCanBeLocal")
    private static SharedPreferences prefs = null;

    // opens the lock screen preferences file
    public static void init(Context context) {
        prefs = context.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);
    }

}
