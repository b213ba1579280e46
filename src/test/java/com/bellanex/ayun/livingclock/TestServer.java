package com.bellanex.ayun.livingclock;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stub server for tests: started once per JVM on the port of the app's server_url setting.
 */
public class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            int port = Uri.parse(App.get().getString(R.string.server_url)).getPort();
            server = new StubServer().start(port);
        }
        return server;
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
