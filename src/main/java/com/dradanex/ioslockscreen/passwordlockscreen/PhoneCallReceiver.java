package com.dradanex.ioslockscreen.passwordlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Turns the phone state broadcasts into call events. The outgoing call broadcast carries no state;
 * the off-hook that follows it, with no ringing before, starts the outgoing call.
 */
public abstract class PhoneCallReceiver extends BroadcastReceiver {

    // a new receiver is made for each broadcast, so the call so far is kept here
    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private static boolean incoming = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // A repeat of the last state is dropped, so two ringing broadcasts in a row give one
        // onIncomingCallReceived. The outgoing call broadcast has no state extra and stops here
        // without touching lastState.
        if (state == null || state.equals(lastState)) {
            return;
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            incoming = true;
            onIncomingCallReceived();
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            // Off-hook straight after ringing is an answer. Off-hook after idle is taken as an
            // outgoing call.
            if (lastState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                onIncomingCallAnswered();
            } else {
                incoming = false;
                onOutgoingCallStarted();
            }
        } else if (lastState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            // Idle, the only state left, straight after ringing means the call was never answered.
            onMissedCall();
        } else if (incoming) {
            onIncomingCallEnded();
        } else {
            onOutgoingCallEnded();
        }
        // Set last, after the branches above have compared against the previous state.
        lastState = state;
    }

    protected abstract void onIncomingCallReceived();

    protected abstract void onIncomingCallAnswered();

    protected abstract void onIncomingCallEnded();

    protected abstract void onOutgoingCallStarted();

    protected abstract void onOutgoingCallEnded();

    protected abstract void onMissedCall();
}
