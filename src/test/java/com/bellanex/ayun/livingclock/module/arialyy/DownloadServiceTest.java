/*
 * Checks that the download service fetches the stub server's APK to the given path. The service is
 * built and started through Robolectric with a link, a target path and a type tag in its intent.
 * The test then polls in real time until the file reaches the expected size and Aria reports no
 * running task. Last, it checks the file's first line and the tag the service kept.
 */
package com.bellanex.ayun.livingclock.module.arialyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.arialyy.aria.core.Aria;
import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.AriaHost;
import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void downloadsTheLinkToThePath() throws Exception {
        // The link is built from the running server's base URL, so the server must be started
        // first.
        StubServer server = TestServer.start();
        AriaHost.prepare();
        File file = new File(App.get().getFilesDir(), "app.apk");
        // startCommand(0, 1) passes flags 0 and start id 1, as onStartCommand would receive them.
        DownloadService service = Robolectric.buildService(DownloadService.class, new Intent(App.get(), DownloadService.class)
                .putExtra("link", server.baseUrl() + "about/apk").putExtra("path", file.getPath())
                .putExtra("type", "update")).create().startCommand(0, 1).get();
        // the server's APK is 0.02 MB; Aria lets the task go on the main looper once done
        TestServer.await(() -> file.length() == (int) (0.02 * 1024 * 1024)
                && (Aria.download(service).getDRunningTask() == null || Aria.download(service).getDRunningTask().isEmpty()));
        // Only the prefix is compared, so the rest of the APK body does not affect the check.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("LivingClock 1.1.0\n"));
        assertEquals("update", service.getTag());
    }
}
