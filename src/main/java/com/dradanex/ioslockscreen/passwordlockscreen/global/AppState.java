package com.dradanex.ioslockscreen.passwordlockscreen.global;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

/**
 * Flags shared between the screens, and the interstitial ad loaded at start.
 */
public final class AppState {

    public static boolean changed = false;
    /**
     * Set while the lock switch waits on a permission prompt; the settings screen clears it on
     * resume and opens passcode setup.
     */
    public static boolean passwordSetupPending = false;
    public static boolean adRequested = false;
    public static h cachedAd;

    /**
     * Each call replaces cachedAd with a new object and requests it again.
     */
    public static void loadInterAd(String adUnitId, Context context) {
        cachedAd = new h(context);
        cachedAd.a(adUnitId);
        cachedAd.a(new c_2.a().a());
    }
}
