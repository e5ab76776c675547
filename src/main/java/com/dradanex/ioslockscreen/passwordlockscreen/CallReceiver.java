/*
 * Logs every phone call event reported by PhoneCallReceiver: incoming received, answered and
 * ended, outgoing started and ended, and missed. The overrides are final, so subclasses cannot
 * replace them, and each one only writes a line to the error log.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.util.Log;

public class CallReceiver extends PhoneCallReceiver {

    @Override
    protected final void onIncomingCallReceived() {
        Log.e("CallReceiver","onIncomingCallReceived");
    }

    @Override
    protected final void onIncomingCallAnswered() {
        Log.e("CallReceiver","onIncomingCallAnswered");
    }

    @Override
    protected final void onIncomingCallEnded() {
        Log.e("CallReceiver","onIncomingCallEnded");
    }

    @Override
    protected final void onOutgoingCallStarted() {
        Log.e("CallReceiver","onOutgoingCallStarted");
    }

    @Override
    protected final void onOutgoingCallEnded() {
        Log.e("CallReceiver","onOutgoingCallEnded");
    }

    @Override
    protected final void onMissedCall() {
        Log.e("CallReceiver","onMissedCall");
    }

}
