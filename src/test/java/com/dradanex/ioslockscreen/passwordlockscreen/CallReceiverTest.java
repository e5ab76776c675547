/*
 * Sends the call receiver a scripted series of phone state broadcasts and checks that the messages
 * logged under the CallReceiver tag come out in the expected order.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

    /**
     * Idling the main looper delivers each broadcast before the next one is sent, so the receiver
     * sees the states in order.
     */
    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void state(String state) {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    @Test
    public void phoneStateSequencesGiveEachCallback() {
        state(TelephonyManager.EXTRA_STATE_RINGING);
        // A state equal to the last one is dropped, so this second ringing logs nothing.
        state(TelephonyManager.EXTRA_STATE_RINGING);
        // Off-hook straight after ringing counts as an answered incoming call.
        state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        state(TelephonyManager.EXTRA_STATE_IDLE);
        state(TelephonyManager.EXTRA_STATE_RINGING);
        // Idle straight after ringing is a missed call.
        state(TelephonyManager.EXTRA_STATE_IDLE);
        // This broadcast has no state extra, so the receiver returns at once; the off-hook that
        // follows comes after idle, not ringing, so it starts the outgoing call.
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550100"));
        state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        state(TelephonyManager.EXTRA_STATE_IDLE);
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CallReceiver")) {
            calls.add(item.msg);
        }
        // Nine broadcasts give seven callbacks, because the repeated ringing and the outgoing call
        // broadcast give none.
        assertEquals(Arrays.asList("onIncomingCallReceived", "onIncomingCallAnswered", "onIncomingCallEnded",
                "onIncomingCallReceived", "onMissedCall", "onOutgoingCallStarted", "onOutgoingCallEnded"), calls);
    }
}
