/*
 * Plays a registered fake audio file through the audio screen and walks its timeline with virtual
 * time: position text, seek bar, pause, resume, completion and restart. The media player shadow
 * only knows the duration of sources registered beforehand, which the first test does before
 * building the activity. The second test opens the screen with no audio at all.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bellanex.ayun.livingclock.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityAudioPlayTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesResumesAndCompletes() {
        String adds = "file:///sdcard/voice.mp3";
        // A 62300 ms clip: the screen shows it as 01:02 and sets the seek bar max to 62 whole
        // seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.get(), Uri.parse(adds)), new ShadowMediaPlayer.MediaInfo(62300, 0));
        Intent intent = new Intent(App.get(), ActivityAudioPlay.class).putExtra("adds", adds).putExtra("name", "晚安曲");
        ActivityAudioPlay activity = Robolectric.buildActivity(ActivityAudioPlay.class, intent).setup().get();
        assertEquals("晚安曲", activity.binding.titleText.getText().toString());
        assertEquals(View.GONE, activity.binding.adsView.getVisibility());

        // After 1200 ms the position truncates to one second, so the text is 00:01 and the
        // progress is 1.
        idle(1200);
        assertEquals("00:01", activity.binding.currentTimeText.getText().toString());
        assertEquals("01:02", activity.binding.totalTimeText.getText().toString());
        assertEquals(62, activity.binding.seekBar.getMax());
        assertEquals(1, activity.binding.seekBar.getProgress());

        activity.binding.pauseButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.playButton.getVisibility());
        assertEquals(View.GONE, activity.binding.controlBar.getVisibility());
        // While paused, five seconds of virtual time must not move the position.
        idle(5000);
        assertEquals("00:01", activity.binding.currentTimeText.getText().toString());

        activity.binding.playButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.pauseButton.getVisibility());
        // 1.2 s played plus 2.4 s gives 3.6 s, shown as 00:03.
        idle(2400);
        assertEquals("00:03", activity.binding.currentTimeText.getText().toString());

        // 3.6 s plus 60 s passes the 62.3 s end, so completion has fired and the seek bar sits at
        // its max.
        idle(60000);
        assertEquals(true, activity.completed);
        assertEquals(View.VISIBLE, activity.binding.playButton.getVisibility());
        assertEquals(View.GONE, activity.binding.controlBar.getVisibility());
        assertEquals(62, activity.binding.seekBar.getProgress());

        // After the end, play starts over from the beginning.
        activity.binding.playButton.performClick();
        // Play after completion clears the flag and starts from zero, so 600 ms later the text
        // still reads 00:00.
        assertEquals(false, activity.completed);
        idle(600);
        assertEquals("00:00", activity.binding.currentTimeText.getText().toString());
    }

    @Test
    public void withoutAudioPlayDoesNothing() {
        // No extras, so there is no source to play and the play button stays shown.
        ActivityAudioPlay activity = Robolectric.buildActivity(ActivityAudioPlay.class).setup().get();
        activity.binding.playButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.playButton.getVisibility());
    }
}
