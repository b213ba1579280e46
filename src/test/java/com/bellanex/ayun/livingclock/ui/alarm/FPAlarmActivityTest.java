/*
 * Drives the alarm screen through its main paths against the stub server. A stored alarm is
 * launched with the intent the alarm helper builds, and its video is faked in ShadowMediaPlayer.
 * The GL drawing and accelerometer motion that lead to playback are replayed by hand. Tests cover
 * ring counts, the slide and snooze exits, error views for missing data, the fallback for a lost
 * local file, repeat launches and the five-minute timer. setUp resets the server, saves a token
 * and adds an accelerometer, so each test starts from the seed data.
 */
package com.bellanex.ayun.livingclock.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.TestServer;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntityDao;
import com.bellanex.ayun.livingclock.ui.interaction.ActivityFlowVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import unnamed.AlarmHelper;
import unnamed.AppConfig;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FPAlarmActivityTest {
    private StubServer server;
    private AlarmsEntityDao dao;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Resetting restores the seed data, so server-side edits from an earlier test, such as
        // alarm 501 switched off, do not carry over.
        server.reset();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
        dao = App.get().getDaoSession().getAlarmsEntityDao();
        SensorManager sensors = (SensorManager) App.get().getSystemService(Context.SENSOR_SERVICE);
        // moveAndDraw looks up the default accelerometer, so one must be registered for its events
        // to have a sensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The seed's cloud alarm 501 (on a date, circulate 2, sleep 5) stored on the phone. */
    private AlarmsEntity store(String video) {
        // The positional constructor fills every column. The null first argument leaves the lid
        // for the database to assign, and insert writes it back into this object.
        AlarmsEntity alarm = new AlarmsEntity(null, 501, 1, "07:30", "2026-12-17", 0, "早起跑步", "80", 1, "", "",
                "晨跑", video, "", 1, 1, 2, 5, 1, 1, "", 0, 1, 1, 0, 2, "", 0);
        dao.insert(alarm);
        return alarm;
    }

    private static void video(String url) {
        // Registers the url with a 1000 ms duration and no preparation delay, so one play of it
        // takes one second of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private ActivityController<FPAlarmActivity> launch(Intent intent) {
        return Robolectric.buildActivity(FPAlarmActivity.class, intent).setup();
    }

    /**
     * Launches with the same intent the alarm helper builds for a scheduled alarm, keyed by the
     * stored lid.
     */
    private ActivityController<FPAlarmActivity> launch(AlarmsEntity alarm) {
        return launch(AlarmHelper.get().alarmIntent(App.get(), alarm.getLid()));
    }

    /**
     * As on a phone: the surface is created and its first frame drawn, the phone is moved (16
     * accelerometer events), then the GL thread draws the frames the renderer asks for.
     */
    private static void moveAndDraw(FPAlarmActivity activity) {
        // Null GL and config arguments are passed because there is no real surface.
        activity.videoPlayer.onSurfaceCreated(null, null);
        drawRequestedFrames(activity);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sixteen readings of gravity along z, with timestamps 0 to 15.
        for (int i = 0; i < 16; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).setTimestamp(i).build());
        }
        drawRequestedFrames(activity);
        // Runs the main-thread work that the frames and sensor events posted.
        ShadowLooper.idleMainLooper();
    }

    /** The GL thread's part: a frame for each render request (the surface's GL thread has no surface here). */
    private static void drawRequestedFrames(FPAlarmActivity activity) {
        // Reads the GLSurfaceView's private GL thread by reflection, so the field names follow
        // that class's internals.
        Object glThread = ReflectionHelpers.getField(activity.binding.surfaceView, "mGLThread");
        // Clears the request flag before each frame, so a frame that asks for another render sets
        // it again and the loop goes on. The cap of five stops a renderer that keeps requesting.
        for (int i = 0; i < 5 && (Boolean) ReflectionHelpers.getField(glThread, "mRequestRender"); i++) {
            ReflectionHelpers.setField(glThread, "mRequestRender", false);
            activity.videoPlayer.onDrawFrame(null);
        }
    }

    /** A finger put down at the view's left and drawn right to x. */
    private static void drag(View view, float x) {
        // Down at (5, 5), then a move and an up at x. An x equal to the view's width drags across
        // all of it, while x 5 is a tap in place.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void ringsThroughTheFaceRendererCirculateTimesThenCloses() {
        AlarmsEntity alarm = store("media/run.mp4");
        String url = AppConfig.get().getServerUrl() + "media/run.mp4";
        video(url);
        FPAlarmActivity activity = launch(alarm).get();

        // The alarm's date and time are shown joined by a space.
        assertEquals("2026-12-17 07:30", activity.binding.timeText.getText().toString());
        assertEquals("早起跑步", activity.binding.nameText.getText().toString());
        moveAndDraw(activity);
        assertEquals(DataSource.toDataSource(url), shadowOf(activity.videoPlayer.getMediaPlayer()).getDataSource());
        // Each one-second step lets one play of the one-second video finish. After the first step
        // playCount is 2; after the second, with circulate 2, the screen is finishing.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(2, activity.playCount);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());

        // A dated alarm rings once: it is off on the phone and, through the edit, on the server.
        assertEquals(0, dao.load(alarm.getLid()).getIsOpen());
        // The server is updated asynchronously, so the stub state is polled instead of checked
        // once.
        TestServer.await(() -> ((Number) server.state().alarms.get(0).get("isOpen")).intValue() == 0);
    }

    @Test
    public void theSlideClosesIt() {
        AlarmsEntity alarm = store("media/run.mp4");
        FPAlarmActivity activity = launch(alarm).get();
        // Dragging across the slide button's full width completes the slide.
        drag(activity.binding.slideButton, activity.binding.slideButton.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sleepReschedulesItSleepMinutesOn() {
        AlarmsEntity alarm = store("media/run.mp4");
        FPAlarmActivity activity = launch(alarm).get();
        // Captured before the click so the snooze time can be checked with a one-second tolerance.
        long now = System.currentTimeMillis();
        activity.binding.sleepLayout.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(ActivityFlowVideo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AlarmManager alarms = (AlarmManager) App.get().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm snooze = shadowOf(alarms).getNextScheduledAlarm();
        // Sleep 5 gives now + 5 × 60000 = now + 300000 ms.
        assertEquals(now + 5 * 60000L, snooze.triggerAtTime, 1000);
        // The intent saved in the scheduled pending intent is launched again to show that it
        // reopens the same alarm.
        Intent scheduled = shadowOf(snooze.operation).getSavedIntent();
        FPAlarmActivity again = launch(scheduled).get();
        assertEquals("早起跑步", again.binding.nameText.getText().toString());
    }

    @Test
    public void missingDataShowsTheErrorView() {
        // An intent with no lid extra at all.
        FPAlarmActivity noLid = launch(new Intent(App.get(), FPAlarmActivity.class)).get();
        assertEquals(View.VISIBLE, noLid.binding.errorView.getVisibility());
        assertEquals("多媒体资源错误", noLid.binding.nameText.getText().toString());
        assertEquals(View.GONE, noLid.binding.sleepLayout.getVisibility());

        // An empty video path is the second missing-data case.
        AlarmsEntity noVideo = store("");
        FPAlarmActivity empty = launch(noVideo).get();
        assertEquals(View.VISIBLE, empty.binding.errorView.getVisibility());
    }

    @Test
    public void aLostLocalVideoPlaysTheDefaultOfItsType() {
        AlarmsEntity alarm = store("/sdcard/lost.mp4");
        // For the lost local file the screen is expected to play the server default named in this
        // url, so that url is faked.
        String fallback = AppConfig.get().getServerUrl() + "media/alarm_default_2.mp4";
        video(fallback);
        FPAlarmActivity activity = launch(alarm).get();
        // The toast appears at launch, before any drawing.
        assertEquals("自定义闹钟音视频资源丢失，请重新设置铃声", ShadowToast.getTextOfLatestToast());
        moveAndDraw(activity);
        assertEquals(DataSource.toDataSource(fallback), shadowOf(activity.videoPlayer.getMediaPlayer()).getDataSource());
    }

    @Test
    public void aRepeatLaunchReplaysBeforeTheGestureAndClosesAfterIt() {
        AlarmsEntity alarm = store("media/run.mp4");
        Intent intent = AlarmHelper.get().alarmIntent(App.get(), alarm.getLid());
        ActivityController<FPAlarmActivity> controller = launch(intent);
        FPAlarmActivity activity = controller.get();
        Object player = activity.videoPlayer;

        // A repeat delivery of the same intent before the unlock gesture sets launchState to 1 and
        // keeps the same player, without finishing.
        controller.pause().newIntent(intent).resume();
        assertEquals(1, activity.launchState);
        assertSame(player, activity.videoPlayer);
        assertFalse(activity.isFinishing());

        // The mask is shown by hand so the tap and the drag below act on it.
        activity.binding.maskLayout.setVisibility(View.VISIBLE);
        drag(activity.binding.maskLayout, 5); // a tap on the panel hides it, no gesture
        assertEquals(View.GONE, activity.binding.maskLayout.getVisibility());
        assertEquals(0, activity.enterFlag);
        // A 400 px drag counts as the gesture and sets enterFlag to 1. After that, the same repeat
        // launch finishes the screen.
        drag(activity.binding.maskLayout, 400);
        assertEquals(1, activity.enterFlag);
        controller.pause().newIntent(intent).resume();
        assertTrue(activity.isFinishing());
    }

    /** The five minutes are up (the timer's task runs its check on the main thread). */
    private static Object fiveMinutes(FPAlarmActivity activity) {
        // Runs the task directly instead of waiting for the timer, then idles so the check it
        // posts to the main thread runs. The returned field lets callers compare it with the task
        // held before.
        activity.timerTask.run();
        ShadowLooper.idleMainLooper();
        return activity.timerTask;
    }

    @Test
    public void theFiveMinuteTimerFinishesUnlessPlayingOrEntered() {
        AlarmsEntity alarm = store("media/run.mp4");
        video(AppConfig.get().getServerUrl() + "media/run.mp4");
        FPAlarmActivity idle = launch(alarm).get();
        // No moveAndDraw here, so no player was ever set up.
        fiveMinutes(idle);
        assertTrue(idle.isFinishing()); // nothing played: no media player

        FPAlarmActivity playing = launch(alarm).get();
        moveAndDraw(playing);
        TimerTask first = playing.timerTask;
        assertNotSame(first, fiveMinutes(playing)); // still playing: five minutes more
        assertFalse(first.cancel()); // the first timer was let go
        assertFalse(playing.isFinishing());
        // The player is paused before the gesture so the check sees a stopped player on a screen
        // the user has entered.
        playing.videoPlayer.getMediaPlayer().pause();
        drag(playing.binding.maskLayout, 400);
        Object last = playing.timerTask;
        assertSame(last, fiveMinutes(playing)); // stopped after the gesture: stays, no new timer
        assertFalse(playing.isFinishing());

        FPAlarmActivity stopped = launch(alarm).get();
        moveAndDraw(stopped);
        stopped.videoPlayer.getMediaPlayer().pause();
        // Paused without the gesture, the check finishes the screen.
        fiveMinutes(stopped);
        assertTrue(stopped.isFinishing()); // stopped without the gesture

        ActivityController<FPAlarmActivity> screenOff = launch(alarm);
        TimerTask cancelled = screenOff.get().timerTask;
        // The task held before is compared with the one present after the screen is stopped and
        // shown again.
        screenOff.pause().stop().restart().start().resume();
        assertNotSame(cancelled, screenOff.get().timerTask); // counting again after the screen is back
        // cancel returns true only for a task that is still scheduled; it also keeps the task from
        // outliving the test.
        assertTrue(screenOff.get().timerTask.cancel());
    }
}
