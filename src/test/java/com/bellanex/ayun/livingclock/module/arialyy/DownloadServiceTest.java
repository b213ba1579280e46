package com.bellanex.ayun.livingclock.module.arialyy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.arialyy.aria.core.Aria;
import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.AriaHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final byte[] body = new byte[200_000];
    private final File file = new File(App.get().getFilesDir(), "app.apk");
    private int requests;
    private HttpServer server;

    @Before
    public void serveFile() throws Exception {
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            requests++;
            // a file server's answer to the byte range Aria asks for
            String[] r = ex.getRequestHeaders().getFirst("Range").substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(r[1]));
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            ex.sendResponseHeaders(206, to - from + 1);
            ex.getResponseBody().write(body, from, to - from + 1);
            ex.close();
        });
        server.start();
        AriaHost.prepare();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Starts the service, then idles until the file is whole and Aria has let the task go. */
    private DownloadService start(String path, long millis) throws InterruptedException {
        DownloadService service = Robolectric.buildService(DownloadService.class, new Intent(App.get(), DownloadService.class)
                .putExtra("link", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk")
                .putExtra("path", path).putExtra("type", "update")).create().startCommand(0, 1).get();
        long end = System.currentTimeMillis() + millis;
        List<?> running;
        while ((file.length() != body.length || (running = Aria.download(service).getDRunningTask()) != null && !running.isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return service;
    }

    @Test
    public void downloadsTheLinkToThePath() throws Exception {
        DownloadService service = start(file.getPath(), 20_000);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertEquals("update", service.getTag());
    }

    @Test
    public void withoutAPathNoTaskStarts() throws Exception {
        start("", 1_000);
        assertEquals(0, requests);
        assertFalse(file.exists());
    }
}
