package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static List<Integer> play(String uri) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> reports = new ArrayList<>();
        new VideoPlayer().init(activity, new FrameLayout(activity)).setPlayListener(new Player.PlayerListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                reports.add(state);
            }

            @Override
            public void onPlayerError(PlaybackException e) {
                reports.add(-e.errorCode);
            }
        }).play(activity, Uri.parse(uri));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return reports;
    }

    @Test
    public void reportsBufferingReadyAndEnded() {
        String uri = "file:///sdcard/short.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        assertEquals(List.of(2, 3, 4), play(uri));
    }

    @Test
    public void aSourceThatCannotBeOpenedReportsAnError() {
        assertEquals(List.of(-PlaybackException.ERROR_CODE_IO_UNSPECIFIED), play("file:///sdcard/missing.mp4"));
    }
}
