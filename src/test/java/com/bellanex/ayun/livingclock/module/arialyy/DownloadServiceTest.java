package com.bellanex.ayun.livingclock.module.arialyy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bellanex.ayun.livingclock.App;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.bellanex.ayun.livingclock.AriaHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final byte[] body = new byte[200_000];
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    @Before
    public void serveFile() throws Exception {
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            requests.incrementAndGet();
            // a file server's answer to the byte range asked (Aria asks "bytes=0-" first)
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = body.length - 1;
            if (range != null) {
                String[] r = range.substring(6).split("-", -1);
                from = Integer.parseInt(r[0]);
                if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
            ex.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, to - from + 1);
            }
        });
        server.start();
        AriaHost.prepare();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Intent start(String path) {
        return new Intent(App.get(), DownloadService.class)
                .putExtra("link", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk")
                .putExtra("path", path)
                .putExtra("type", "update");
    }

    /** Idles the main looper until the file is whole and Aria has let the task go (or time is up). */
    private void idleFor(long millis, File file, DownloadService service) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!(file.length() == body.length && running(service) == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static int running(DownloadService service) {
        List<DownloadEntity> tasks = Aria.download(service).getDRunningTask();
        return tasks == null ? 0 : tasks.size();
    }

    @Test
    public void downloadsTheLinkToThePath() throws Exception {
        File file = new File(App.get().getFilesDir(), "app.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, start(file.getPath()))
                .create().startCommand(0, 1).get();
        idleFor(20_000, file, service);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertEquals("update", service.getTag());
    }

    @Test
    public void withoutAPathNoTaskStarts() throws Exception {
        File file = new File(App.get().getFilesDir(), "app.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, start(""))
                .create().startCommand(0, 1).get();
        idleFor(1_000, file, service);
        assertEquals(0, requests.get());
        assertFalse(file.exists());
    }
}
