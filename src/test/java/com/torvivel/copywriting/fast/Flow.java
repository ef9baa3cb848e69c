package com.torvivel.copywriting.fast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torvivel.copywriting.fast.data.SdkInitializer;

import configserver.ConfigServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the main looper run while replies come in, and the config server. */
final class Flow {
    private Flow() {
    }

    /** Runs the main looper, its clock 100 ms a step, until done. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 500 steps, 50 seconds of looper time. done is checked after each step, so at
        // least one step always runs.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            // The short real sleep gives replies on other threads time to arrive.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Starts the config server stand-in on a free loopback port with this data. */
    static HttpServer serve(String data) throws Exception {
        Path file = Files.createTempFile("config", ".properties");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        file.toFile().deleteOnExit();
        // Port 0 lets the system choose a free port.
        return ConfigServer.start(0, file);
    }

    /** Points the app at the server, as the api.baseUrl setting does at start. */
    static void pointAt(HttpServer server) {
        // The port is read back from the server, since the system chose it.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        // Must follow setProperty, because init reads the property when it is called.
        SdkInitializer.init(App.getContext());
    }
}
