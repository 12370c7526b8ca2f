package com.alsarix.doutu;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the local server replacement once per JVM and points the app's setting at it. */
public final class LocalHost {
    private static LocalServer server;

    private LocalHost() {
    }

    public static synchronized void start() {
        if (System.getProperty("doutu.server") == null) {
            server = LocalServer.start(0);
            System.setProperty("doutu.server", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds (network callbacks come back on it). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
