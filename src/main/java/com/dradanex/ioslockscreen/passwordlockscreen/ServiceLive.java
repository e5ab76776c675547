/*
 * Keeps a service running that listens for screen broadcasts and starts ServiceLockScreen when the
 * screen turns on. startLiveService starts the service only while the static instance is null.
 * onStartCommand and onBind set instance, and onDestroy and stopLiveService clear it. The receiver
 * starts the lock screen service when the keyguard is showing and overlay permission is granted,
 * or when the keyguard is not showing on releases before Android M. savedKey and savedValue are
 * static strings read by BaseActivity.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

public class ServiceLive extends Service {
    public static ServiceLive instance;
    public static String savedKey = "";
    public static String savedValue = "";

    BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("[BroadcastReceiver]","MyReceiver");
            KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // Only ACTION_SCREEN_ON leads to any action. SCREEN_OFF is registered too, but it only
            // produces the log line above.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                if (myKM.inKeyguardRestrictedInputMode()) {
                    //it is locked
                    System.out.println("Screen on keymode LOCKED");

                    // With the keyguard showing, the lock screen service starts only when
                    // hasOverlayPermission reports true.
                    if(hasOverlayPermission()) {
                        ServiceLockScreen.startLockScreenService(ServiceLive.this);
                    }
                } else {
                    //it is not locked
                    System.out.println("Screen on not keymode UNLOCKED");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                        ServiceLockScreen.startLockScreenService(ServiceLive.this);

                }
            }
        }
    };

    public ServiceLive() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        instance = this;
        Log.e("Service started","live service started");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("ServiceLive" , "ServiceLive on startCommand");
        instance = this;
        Log.e("ServiceLive","RegiserScreenLock");
        // The one receiver is registered once for each action. Any exception is caught and only
        // logged, so onStartCommand still returns normally.
        try{
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenReceiver, filter);
            IntentFilter f2 = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenReceiver, f2);
            Log.e("broadcast receiver","Screen receiver registred successfuly");
        }
        catch (Exception e)
        {
            Log.e("broadcast receiver","Screen receiver is already registred");
        }
        // The result is the default start mode from the Service superclass.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e("Service stops","live service stops");
        // This removes the receiver registered in onStartCommand before instance is cleared.
        unregisterReceiver(screenReceiver);
        instance = null;
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final boolean hasOverlayPermission() {
        // result starts as true, so before Android M, or when the check throws, overlay permission
        // counts as granted.
        boolean result = true;
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    result = false;
                }
            }
        }
        catch (Exception e)
        {

        }
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void startLiveService(Context context) {
        // instance is this class's only record of whether the service is running. A non-null
        // instance blocks a second start.
        if (instance == null ) {
            Log.e("Service starts","live service cause null");
            context.startService(new Intent(context,ServiceLive.class));
        } else {
            Log.e("Service not starts","live service not start cause its not null");
        }
    }

    /**
     * Both stopSelf on the instance and stopService through the context are tried, and the errors
     * from each are ignored. instance is then cleared in every case, so a later startLiveService
     * will start the service again.
     */
    public static void stopLiveService(Context context) {
        try {
            if(instance != null)
                instance.stopSelf();
        } catch (Exception e) {

        }
        try {
            context.stopService(new Intent(context,ServiceLive.class));
        } catch (Exception e) {

        }
        instance = null;
        Log.e("Service stop","stopsservice called");
    }
}
