/*
 * Holds the process-wide ApiServer and the polling loop the tests use to wait for asynchronous
 * results. get() starts the server lazily and publishes its host in a system property before any
 * app reads it. waitFor alternates between running the main looper and checking a condition.
 */
package com.cn.evroria.worldgif;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Starts the stand-in API server once per test JVM on a free 127.0.0.1 port and points the app at it
 * through its setting (the system property worldgif.apiHost), and waits for answers that arrive on
 * the main looper.
 */
public final class TestServer {
    private static ApiServer server;

    /**
     * Synchronized so two callers cannot both see null and start two servers; the first call fixes
     * the host for the rest of the JVM.
     */
    public static synchronized ApiServer get() throws java.io.IOException {
        if (server == null) {
            // Port 0 lets the operating system pick a free port, so runs do not clash over a fixed
            // one.
            server = ApiServer.start(0);
            System.setProperty("worldgif.apiHost", server.getHost());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs callbacks that other threads have posted since the last pass, so
            // the condition sees their effects.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // Checked only after the condition, so a condition that holds on the final pass still
            // succeeds; the 20 ms sleep gives background work time between passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
