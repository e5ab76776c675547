/*
 * Overrides setContentView so that each subclass, after its layout is inflated, gets a saved key.
 * The key comes from ServiceLive, or from preferences while ServiceLive.savedValue is empty, and
 * the method logs whether that key is empty.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.util.Log;

public class BaseActivity extends android.support.v7.app.c {


    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        String savedKey;
        if (ServiceLive.savedValue.equals("")) {
            PrefUtils.getString("dit", this);
            savedKey = PrefUtils.getString("dbj", this);
        } else {
            savedKey = ServiceLive.savedKey;
        }

        if(savedKey.equals(""))
            Log.e("v is empty","v is empty");
        else
            Log.e("r is null","r is null");
    }
}
