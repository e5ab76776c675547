/*
 * The static helper starts this service, and each start command opens the lock screen activity in
 * a new task. Binding returns null, so the service is only ever started, never bound.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Shows the lock screen each time it is started.
 */
public class ServiceLockScreen extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service has no task of its own, so the activity needs the new-task flag to be started
        // from here.
        startActivity(new Intent(this, Mylockscreenactivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startLockScreenService(Context context) {
        context.startService(new Intent(context, ServiceLockScreen.class));
    }
}
