/*
 * Runs the face video screen end to end: title from extras, slider positions read from and written
 * to preferences, and playback started by the renderer's first frame. It then checks the replay
 * button once the clip ends, a help dialog whose text comes from the server, and closing. The
 * renderer callbacks are called by hand with null arguments.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoPlayFPTest {
    private static final String VIDEO = "http://127.0.0.1:8765/media/face.mp4";

    @Test
    public void playsTheFaceVideoWithSavedSlidersReplayAndHelp() {
        TestServer.start();
        // Registered so the media player shadow can prepare this source; the clip lasts 1000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Saved before launch so the edge slider opens at 30.
        PreferenceStore.get().save("RatioProgressG", 30);
        Intent intent = new Intent(App.get(), ActivityVideoPlayFP.class).putExtra("adds", VIDEO).putExtra("name", "换脸视频");
        ActivityVideoPlayFP activity = Robolectric.buildActivity(ActivityVideoPlayFP.class, intent).setup().get();

        assertEquals("换脸视频", activity.viewBinding.titleText.getText().toString());
        assertEquals(30, activity.viewBinding.edgeSeekBar.getProgress());
        activity.viewBinding.mixSeekBar.setProgress(60);
        // Moving the mix slider writes its value straight to preferences.
        assertEquals(60, PreferenceStore.get().getI("RatioProgressR"));

        // The first frame the GL thread draws starts the video.
        activity.videoRenderer.onSurfaceCreated(null, null);
        // Drawing the first frame starts playback.
        activity.videoRenderer.onDrawFrame(null);
        ShadowLooper.idleMainLooper();
        // Advances 1000 ms, the whole clip length, so playback completes and the replay button
        // appears.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.viewBinding.playButton.getVisibility());
        assertEquals(R.drawable.fp_replay, shadowOf(activity.viewBinding.playButton.getDrawable()).getCreatedFromResId());
        // Replay hides the button and plays again.
        activity.viewBinding.playButton.performClick();
        assertEquals(View.GONE, activity.viewBinding.playButton.getVisibility());
        assertTrue(activity.videoRenderer.getMediaPlayer().isPlaying());

        // The help text arrives from the server, so the test waits for it before opening the
        // dialog.
        TestServer.await(() -> !activity.tooltipContent.isEmpty());
        activity.viewBinding.helpButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.tooltipContent, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        activity.viewBinding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
