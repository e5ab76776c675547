/*
 * Key names for the lock screen preferences; the lock key holds 1 while locking is on and 0 when
 * it is off.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

public final class PrefKeys {

    public static final String WALLPAPER_INDEX = "WallpaperIndex";
    public static final String PASSWORD_SET = "PasswordSet";
    public static final String lockKey = "lock";
    public static final String autoStartKey = "autostart";
}
