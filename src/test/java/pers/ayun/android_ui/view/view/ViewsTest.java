/*
 * Robolectric tests for custom views, each built on a plain activity and driven directly. The
 * sized helper lays a view out with no parent, touch feeds it raw MotionEvents, and idle advances
 * the main looper's clock so posted animation steps run. The tests cover a clear-text icon's hit
 * area, a counting number, typed-in text, a hold-to-record button with its listeners and timeouts,
 * and a slide switch's reported states.
 */
package pers.ayun.android_ui.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.RecordState;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Setting layout params and calling layout directly gives the view real bounds without
     * attaching it to a window.
     */
    private static <V extends View> V sized(V view, int w, int h) {
        view.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        view.layout(0, 0, w, h);
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        // The event goes straight to onTouchEvent, skipping dispatch and any touch listener. Down
        // time and event time are both 0.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by that many milliseconds, running every task
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void clearEditViewClearsOnItsIconOnly() {
        ClearEditView edit = sized(new ClearEditView(activity), 600, 100);
        edit.setDrawable(new ColorDrawable(0xFFFF0000), 20); // 60 px, drawn at x 459 to 519
        edit.setText("13800000000");
        touch(edit, MotionEvent.ACTION_DOWN, 100, 50);
        assertEquals("13800000000", edit.getText().toString());
        // At xxhdpi, 20 dp is 60 px. x 100 misses the icon and keeps the text, while x 465 falls
        // inside 459 to 519 and clears it.
        touch(edit, MotionEvent.ACTION_DOWN, 465, 50);
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void beatNumberViewCountsToTheTarget() {
        BeatNumberView beat = new BeatNumberView(activity);
        beat.setBeatNum(0, 100);
        beat.start();
        // After 200 ms the count is between the ends. By 2 s it has stopped exactly on the target,
        // with two decimals.
        idle(200);
        float now = Float.parseFloat(beat.getText().toString());
        assertTrue(now > 0 && now < 100);
        idle(2000);
        assertEquals("100.00", beat.getText().toString());

        BeatNumberView small = new BeatNumberView(activity);
        small.setBeatNum(0, 0.01f); // a 50th of it rounds to 0.00
        small.start();
        idle(2000);
        assertEquals("0.01", small.getText().toString());
    }

    @Test
    public void fadeInTextViewTypesItsTextIn() {
        new FadeInTextView(activity).start(); // no text yet: nothing to type
        boolean[] finished = new boolean[1];
        FadeInTextView fade = new FadeInTextView(activity);
        List<String> shown = new ArrayList<>();
        fade.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        // Each character is added in its own text change, and the finish listener fires once the
        // last one is shown, all within 1 s.
        fade.setFadeInText("早上好呀").setFadeInListener(() -> finished[0] = true).start();
        idle(1000);
        assertEquals(List.of("早", "早上", "早上好", "早上好呀"), shown);
        assertTrue(finished[0]);

        FadeInTextView stopped = new FadeInTextView(activity).setFadeInText("晚安呀");
        // Stopping right after start shows the whole text at once.
        stopped.start().stop();
        assertEquals("晚安呀", stopped.getText().toString());
    }

    @Test
    public void recordUpButtonRecordsWhileHeld() throws InterruptedException, IOException {
        RecordUpButton themed = new RecordUpButton(new ContextThemeWrapper(activity, activity.getTheme()));
        touch(themed, MotionEvent.ACTION_DOWN, 150, 50); // no permission, and no Activity to ask for it
        assertEquals("请先授予录音权限", ShadowToast.getTextOfLatestToast());

        // With the permission granted, the players the button creates are captured so their state
        // can be checked after recording.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        RecordUpButton button = sized(new RecordUpButton(activity), 300, 100);
        List<Object> seen = new ArrayList<>();
        button.setOnRecordViewStateListener(seen::add);
        button.setOnRecordViewListener(new RecordUpButton.RecordViewListener() {
            public void onFinishedRecord(String path, int recordTime) { seen.add(path); }
            public void onInvalidEndRecord() { seen.add("invalid"); }
            public void onCancelRecord() { seen.add("cancel"); }
        });
        // Pressing starts the recorder and shows the recording dialog.
        touch(button, MotionEvent.ACTION_DOWN, 150, 50);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(button.recorder).getState());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(1100); // held past minTime (1 s), measured on the wall clock
        touch(button, MotionEvent.ACTION_UP, 150, 50);
        // Releasing after the minimum time drops the recorder and reports start, finish and the
        // file path, in that order.
        assertNull(button.recorder);
        File first = new File(button.getRecordPath());
        assertEquals(List.of(RecordState.start, RecordState.finish, first.getPath()), seen);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState()); // read its length, let go
        assertTrue(first.createNewFile()); // what the recorder wrote

        seen.clear();
        touch(button, MotionEvent.ACTION_DOWN, 150, 50);
        // Releasing 80 px above the button's top counts as a slide up, so this recording is
        // cancelled.
        touch(button, MotionEvent.ACTION_UP, 150, -80);
        assertEquals(List.of(RecordState.start, RecordState.slideUp, "cancel"), seen);
        assertTrue(first.exists()); // the cancelled recording had a file of its own

        idle(0); // the dialogs close
        seen.clear();
        // With the maximum time at 1 and no minimum, the timer ends the recording while it is
        // still held. Start, longTime and the path are reported, and the later slide changes
        // nothing.
        button.setMaxTime(1);
        button.setMinTime(0);
        touch(button, MotionEvent.ACTION_DOWN, 150, 50);
        Thread.sleep(200); // the time runs out on the timer's thread
        idle(0);
        touch(button, MotionEvent.ACTION_UP, 150, -80); // a slide after that cancels nothing
        assertEquals(List.of(RecordState.start, RecordState.longTime, button.getRecordPath()), seen);
    }

    /**
     * Replaces MediaRecorder's shadow so that prepare throws, as if the microphone were already in
     * use.
     */
    @Implements(MediaRecorder.class)
    public static class ShadowBusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            throw new IllegalStateException("microphone busy");
        }
    }

    @Test
    @Config(shadows = ShadowBusyMicrophone.class)
    public void recordUpButtonGivesUpOnABusyMicrophone() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordUpButton button = sized(new RecordUpButton(activity), 300, 100);
        touch(button, MotionEvent.ACTION_DOWN, 150, 50);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog still shows, but the failed prepare leaves no recorder behind.
        assertNull(button.recorder);
    }

    @Test
    public void slideButtonReportsOnAndOff() {
        List<Boolean> seen = new ArrayList<>();
        SlideButton slide = sized(new SlideButton(activity), 200, 60);
        slide.setOnCheckedListener(seen::add);
        // A tap with no move reports nothing. Of the three drags, only 30→180 and 180→20 report,
        // as on and then off. The drag from 180 to 100 reports nothing.
        touch(slide, MotionEvent.ACTION_DOWN, 30, 30);
        touch(slide, MotionEvent.ACTION_UP, 30, 30);
        for (float[] drag : new float[][]{{30, 180}, {180, 100}, {180, 20}}) {
            touch(slide, MotionEvent.ACTION_DOWN, drag[0], 30);
            touch(slide, MotionEvent.ACTION_MOVE, drag[1], 30);
            touch(slide, MotionEvent.ACTION_UP, drag[1], 30);
        }
        assertEquals(List.of(true, false), seen);
    }
}
