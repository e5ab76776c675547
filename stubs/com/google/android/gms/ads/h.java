// Stand-in for the ad service's interstitial ad (not rebuilt): no network, an ad never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {

    /** Says whether an ad has loaded. */
    public static final class b {
        public boolean a() {
            return false;
        }
    }

    public final b a = new b();

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
    }

    public void a(a_2 listener) {
    }

    public void a() {
    }
}
