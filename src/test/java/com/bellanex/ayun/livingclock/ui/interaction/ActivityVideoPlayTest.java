/*
 * Checks the video screen: title and hidden ad view from the extras, playback that resumes after
 * leaving and returning, and a long horizontal swipe that closes the screen and opens the feed
 * with the "draw" tag. The create listener captures the player the screen makes, since the test
 * has no other handle on it.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bellanex.ayun.livingclock.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoPlayTest {

    /**
     * Sends a down at (20, 200) and an up 300 ms later, shifted by dx and dy, so the screen can
     * judge the swipe's length and direction.
     */
    private static void swipe(View view, float dx, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 20 + dx, 200 + dy, 0));
    }

    @Test
    public void playsWithItsTitleAndTheBackGestureCloses() {
        String adds = "file:///sdcard/clip.mp4";
        // An 8000 ms clip, registered so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.get(), Uri.parse(adds)), new ShadowMediaPlayer.MediaInfo(8000, 0));
        MediaPlayer[] made = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = player);
        Intent intent = new Intent(App.get(), ActivityVideoPlay.class).putExtra("adds", adds).putExtra("name", "海边日出");
        ActivityController<ActivityVideoPlay> controller = Robolectric.buildActivity(ActivityVideoPlay.class, intent).setup();
        ActivityVideoPlay activity = controller.get();
        // Idling lets the prepared callback run and start playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("海边日出", activity.binding.titleText.getText().toString());
        assertEquals(View.GONE, activity.binding.adsView.getVisibility());
        assertTrue(made[0].isPlaying());

        // Away and back: the video plays again.
        controller.pause().stop().restart().start().resume();
        // Coming back must leave a single player view, checked below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(made[0].isPlaying());
        assertEquals(1, activity.binding.gestureView.getChildCount()); // one player view

        // A short or mostly vertical swipe is no back gesture.
        swipe(activity.binding.gestureView, 40, 0);
        // A 40 px swipe is too short and 200 by 300 is more vertical than horizontal, so neither
        // closes the screen.
        swipe(activity.binding.gestureView, 200, 300);
        assertFalse(activity.isFinishing());

        // 300 px across with 20 px down counts as the back gesture.
        swipe(activity.binding.gestureView, 300, 20);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFlowVideo.class.getName(), next.getComponent().getClassName());
        assertEquals("draw", next.getStringExtra("flowTag"));
    }
}
