/*
 * Robolectric tests for PowerActivity, the screen that shows battery-optimisation and overlay
 * permission states and rewards the user once both are held. setUp registers a server user and
 * saves its auth, and sets a device manufacturer so the tutorial list has known entries. The tests
 * flip permissions through Robolectric shadows and then drive the same activity back to the
 * foreground with comeBack, so its resume-time checks rerun. They assert the state labels, the
 * exchange requests found in the HTTP log, the reward on the user, and the intents started from
 * the buttons and the tutorial list.
 */
package com.bellanex.ayun.livingclock.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import unnamed.HttpLogManager;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.TeachingVideoAdapter;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PowerActivityTest {
    /**
     * Kept so comeBack can move this same activity instance through its lifecycle instead of
     * creating a new one.
     */
    private ActivityController<PowerActivity> controller;
    private PowerActivity activity;

    @Before
    public void setUp() {
        // Adds user 1, born 2000-01-01, to the stub server and saves its apiAuth, so reward
        // exchanges are credited to that user.
        String apiAuth = TestServer.start().state().addUser(1, "2000-01-01").apiAuth;
        PreferenceStore.get().save(PrefKeys.apiAuth, apiAuth);
        ShadowBuild.setManufacturer("Xiaomi");
    }

    /**
     * Sets whether the shadow PowerManager reports this app's package as exempt from battery
     * optimisations.
     */
    private void doze(boolean granted) {
        Application app = App.get();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), granted);
    }

    private void open() {
        controller = Robolectric.buildActivity(PowerActivity.class).setup();
        activity = controller.get();
    }

    /** Back from a settings screen. */
    private void comeBack() {
        // Pause, stop, restart, start, resume is the sequence an activity goes through when
        // returning from another screen, so its resume-time permission checks run again.
        controller.pause().stop().restart().start().resume();
    }

    private void assertState(TextView state, String text, int color) {
        assertEquals(text, state.getText().toString());
        assertEquals(activity.getColor(color), state.getCurrentTextColor());
    }

    /** The exchange requests the client logged. */
    private long exchanges() {
        return HttpLogManager.get().queryList().stream()
                .filter(row -> row.getMsg().startsWith("请求 ") && row.getMsg().contains("event/exchange")).count();
    }

    @Test
    public void statesSettingsRewardAndTutorials() {
        doze(true);
        open();
        assertState(activity.binding.dozeState, "正常", R.color.power_granted);
        assertState(activity.binding.suspendedWindowState, "未开启", R.color.alert_red);
        assertEquals(View.VISIBLE, activity.binding.stateHintView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.backgroundStartButton.getVisibility());

        // Overlay permission is asked through the system settings screen with request code 1004.
        // The grant is set before coming back, so the resumed screen sees it.
        activity.binding.suspendedWindowButton.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sent.intent.getAction());
        assertEquals(1004, sent.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        comeBack();
        assertState(activity.binding.suspendedWindowState, "正常", R.color.power_granted);
        TestServer.await(() -> UserManager.get().getUser() != null);
        // With both permissions held, the one reward lands as 25 diamonds.
        assertEquals(25, UserManager.get().getUser().getDiamonds());
        comeBack();
        comeBack(); // nothing new: the reward is asked once
        assertEquals(1, exchanges());

        // The list fills asynchronously, and the view holder at position 1 exists only after
        // layout, so both are awaited.
        TestServer.await(() -> activity.teachingVideoList.size() == 2);
        RecyclerView recycler = activity.binding.teachingVideoRecycler;
        TestServer.await(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.power_video_cover).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bellanex.ayun.livingclock.ui.interaction.ActivityVideoPlay", player.getComponent().getClassName());
        assertEquals("小米：省电策略无限制", player.getStringExtra("name"));
        // The player gets the title as "name" and the video URL, served by the local test server,
        // as "adds".
        assertEquals("http://127.0.0.1:8765/media/power/xiaomi-battery.mp4", player.getStringExtra("adds"));

        // Position 0 is a title row. The test clicks its title and confirms that row uses the
        // title view type.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.power_video_title).performClick();
        assertEquals(TeachingVideoAdapter.TYPE_TITLE, recycler.getAdapter().getItemViewType(0));
    }

    @Test
    public void rewardWaitsForThePendingPermission() {
        // Battery optimisation stays refused while overlay is granted. So after returning, the
        // doze state is still red and no exchange has been requested: the reward waits for both
        // permissions.
        doze(false);
        open();
        activity.binding.dozeButton.performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        comeBack();
        assertState(activity.binding.dozeState, "未开启", R.color.alert_red);
        assertEquals(0, exchanges());

        doze(true);
        comeBack();
        assertState(activity.binding.dozeState, "正常", R.color.power_granted);
        TestServer.await(() -> UserManager.get().getUser() != null);
        // Once the battery exemption is also granted and the screen resumes, the reward arrives,
        // this time as 20 gold.
        assertEquals(20, UserManager.get().getUser().getGold());
    }
}
