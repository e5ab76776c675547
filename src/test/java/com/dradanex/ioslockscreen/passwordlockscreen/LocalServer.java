/*
 * Gives tests a real HTTP server on the loopback address that sends a fixed body and counts the
 * requests it answers, plus two helpers that let work done on background threads reach the main
 * looper before the test asserts. A test opens it in try-with-resources, points the app's URL at
 * url(), then waits with await or finishAsyncTasks.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** A server on 127.0.0.1 that answers every request with the test's own body. */
final class LocalServer implements AutoCloseable {

    /**
     * This is incremented only after the body is written and the stream closed, so a request
     * counts once its answer is sent.
     */
    final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    LocalServer(String body) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count, so a non-ASCII
            // body arrives whole.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            requests.incrementAndGet();
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds; answers from background threads arrive there. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds 20 ms apart, about ten seconds, before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the AsyncTasks started so far, then delivers their results. */
    static void finishAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs its tasks one after another, so this countdown runs only after
        // every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The result of the wait is not checked, so after ten seconds the method goes on to idle
        // the looper anyway.
        done.await(10, TimeUnit.SECONDS);
        // Finished tasks post their results to the main looper, and idling it delivers them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
