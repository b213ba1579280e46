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

    /** Waits up to 5 minutes for the port while another JVM (another test run) holds it. */
    public static synchronized StubServer start() {
        int port = Uri.parse(App.get().getString(R.string.server_url)).getPort();
        for (int i = 0; server == null; i++) {
            try {
                server = new StubServer().start(port);
            } catch (IllegalStateException busy) {
                if (i == 300) {
                    throw busy;
                }
                pause(1000);
            }
        }
        return server;
    }

    /** Idles the main looper until the condition holds; fails after about 10 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                fail("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause(10);
        }
    }

    /** Real time (Robolectric's clocks stand still). */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
