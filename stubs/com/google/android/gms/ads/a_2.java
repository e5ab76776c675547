// Stand-in for the ad service's ad listener (not rebuilt): loaded, failed and closed do nothing.
package com.google.android.gms.ads;

public class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
