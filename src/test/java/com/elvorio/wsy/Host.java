/*
 * Test helpers. waitFor drives the paused main looper so that queued Handler messages run. serve
 * starts a local HTTP server with a fixed reply and points AppServerStub's routing at its port.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.AppServerStub;

/** The host's part for tests and the start: letting replies reach the main looper, misbehaving servers. */
final class Host {
    /** Runs the main looper until done holds, for at most 15 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked only after a pass, so the looper idles at least once; on
        // timeout the method returns quietly, leaving the caller's next check to fail.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** A server that answers every request with body, with the app's traffic routed to it. */
    static HttpServer serve(String body) throws IOException {
        // Port 0 lets the OS pick a free port, read back later through getAddress for routing.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AppServerStub.route(server.getAddress().getPort());
        return server;
    }
}
