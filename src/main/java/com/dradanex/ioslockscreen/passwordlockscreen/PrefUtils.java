package com.dradanex.ioslockscreen.passwordlockscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the lock screen preferences file; numbers are stored as strings and parsed back.
 */
public final class PrefUtils {

    public static String verifyUrl = "https://apps.example/toolsads/verify.php";
    public static final String verifiedKey = "verified";
    public static SharedPreferences prefs;
    public static boolean verified = false;

    // opens the preferences file, loads the verification flag and asks the server while it isn't set
    public static void init(Context context) {
        prefs = open(context);
        // Anything but the exact string "true", a missing key included, counts as not verified and
        // asks the server again.
        verified = prefs.getString(verifiedKey, "").equals("true");
        if (!verified) {
            new HttpFetchTask().execute(verifyUrl);
        }
    }

    /**
     * Every call opens the same private file, so getString and putString work without init()
     * having run.
     */
    private static SharedPreferences open(Context context) {
        return context.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        return open(context).getString(key, "");
    }

    public static void putString(String key, String value, Context context) {
        // commit() writes before returning, so a read straight after sees the value.
        open(context).edit().putString(key, value).commit();
    }

    public static int getInt(String key, Context context) {
        String value = getString(key, context);
        // A missing key gives 0, and "2" gives 2. Any other non-number throws
        // NumberFormatException.
        return value.equals("") ? 0 : Integer.parseInt(value);
    }
}
