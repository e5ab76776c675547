// Stand-in for the ad service's ad request (not rebuilt).
package com.google.android.gms.ads;

public final class c_2 {

    /** The builder. */
    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
