/*
 * Tests PrefUtils' verification step against a LocalServer that answers with a fixed body. A
 * "true" answer sets PrefUtils.verified, is stored under verifiedKey and is not requested a second
 * time. The answer "false", or a closed server, leaves verified false and an empty stored value.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notVerified() {
        // verified is static and outlives each test, so it is reset before every one; otherwise a
        // true left behind by one test would break the other's assertFalse.
        PrefUtils.verified = false;
    }

    @Test
    public void trueAnswerIsKeptAndNotAskedAgain() throws Exception {
        try (LocalServer server = new LocalServer("true")) {
            PrefUtils.verifyUrl = server.url();
            PrefUtils.init(app);
            LocalServer.finishAsyncTasks();
            assertTrue(PrefUtils.verified);
            assertEquals("true", PrefUtils.getString(PrefUtils.verifiedKey, app));
            // Only the in-memory flag is cleared while the stored "true" stays, so the second init
            // must restore verified from storage; the count of 1 shows it made no new request.
            PrefUtils.verified = false;
            PrefUtils.init(app);
            LocalServer.finishAsyncTasks();
            assertTrue(PrefUtils.verified);
            assertEquals(1, server.requests.get());
        }
    }

    @Test
    public void otherAnswerOrNoServerLeavesItFalse() throws Exception {
        try (LocalServer server = new LocalServer("false")) {
            PrefUtils.verifyUrl = server.url();
            PrefUtils.init(app);
            LocalServer.finishAsyncTasks();
            assertEquals(1, server.requests.get());
        }
        // This runs after the try block has closed the server, so the next init finds no server at
        // the URL and must still leave verified false and the stored value empty.
        assertFalse(PrefUtils.verified);
        PrefUtils.init(app);
        LocalServer.finishAsyncTasks();
        assertFalse(PrefUtils.verified);
        assertEquals("", PrefUtils.getString(PrefUtils.verifiedKey, app));
    }
}
