/*
 * Stores the passcode in preferences under "pass", together with the PASSWORD_SET marker.
 * getPassword returns "" while the marker reads 0, and it also keeps its result in the static
 * password field.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.content.Context;

public final class PasscodeStore {

    public static boolean isVerified = false;
    public static String password;

    public static String getPassword(Context context) {

        int passwordSet = PrefUtils.getInt(PrefKeys.PASSWORD_SET,context);
        if(passwordSet == 0)
            password = "";
        else
            password = PrefUtils.getString("pass",context);

        return password;
    }

    public static void savePassword(Context context , String data) {

        PrefUtils.putString(PrefKeys.PASSWORD_SET,"1",context);
        PrefUtils.putString("pass",data,context);
    }

}
