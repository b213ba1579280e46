/*
 * Exercises the about screen against a reset stub server, with a logged-in user seeded in
 * preferences. It covers the about text, version and alarm sync, the update check and its storage
 * permission step, logout, account cancellation, paying diamonds to turn ads off, and the hidden
 * passphrase dialog. Opening waits for the about data plus the event list and alarm batch answers,
 * since they arrive asynchronously and later checks depend on them. Answers are counted in the
 * HTTP log, which lets a test wait for a given call to finish. The alarm manager shadow shows what
 * was scheduled.
 */
package com.bellanex.ayun.livingclock.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;
import com.bellanex.ayun.livingclock.module.arialyy.DownloadService;
import com.bellanex.ayun.livingclock.ui.index.RegisterActivity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import unnamed.CustomAlarmSender;
import unnamed.HttpLogManager;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.RewardManager;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        server.reset();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
        PreferenceStore.get().save(PrefKeys.isLogin, true);
        PreferenceStore.get().save(PrefKeys.user, "{\"id\":1}");
    }

    /**
     * Counts logged answers whose text contains the path, so a test can wait for the count to
     * rise.
     */
    private static long answers(String path) {
        return HttpLogManager.get().queryList().stream().filter(r -> r.getMsg().startsWith("应答 ") && r.getMsg().contains(path)).count();
    }

    private AboutActivity open() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Waits for all three loads, not just the first.
        TestServer.await(() -> about.aboutLoaded && answers("event/list") > 0 && answers("clock/batch") > 0);
        return about;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) App.get().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Confirms the most recent dialog through its ok button.
     */
    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void showsAboutAndVersionAndSchedulesTheSyncedAlarms() {
        server.state().alarms.clear();
        // The server holds one alarm, Cid 700, so the synced local alarm gets 701; Gson reads this
        // lenient JSON into a Map with double numbers, which is why the check below casts to
        // Number.
        server.state().alarms.add(new Gson().fromJson("{Cid: 700, Uid: 1, time: '08:00', type: 1, isOpen: 1}", Map.class));
        AlarmsEntity local = new AlarmsEntity();
        local.setName("本地");
        local.setTime("06:45");
        local.setType(1);
        local.setIsOpen(1);
        // A local alarm with no Cid, which the sync sends to the server.
        App.get().getDaoSession().getAlarmsEntityDao().insert(local);

        AboutActivity about = open();
        assertEquals("活力闹钟：让伴侣每天叫你起床。", about.binding.aboutText.getText().toString());
        assertEquals("1.0.0", about.binding.versionText.getText().toString());
        assertEquals("是否愿意-10钻石用来关闭广告？", about.adCloseTip);
        // The server kept the local alarm under a new Cid; both are stored and scheduled.
        assertEquals(701L, ((Number) server.state().alarms.get(1).get("Cid")).longValue());
        List<AlarmsEntity> stored = App.get().getDaoSession().getAlarmsEntityDao().loadAll();
        assertEquals(2, stored.size());
        assertEquals(2, alarms().getScheduledAlarms().size());
        // The next scheduled alarm's pending intent opens the alarm ring screen with a Lid extra;
        // -1 marks a missing extra.
        Intent ring = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.bellanex.ayun.livingclock.ui.alarm.FPAlarmActivity", ring.getComponent().getClassName());
        long lid = ring.getLongExtra("Lid", -1);
        // Either stored alarm is accepted as the next to ring.
        assertTrue(lid == stored.get(0).getLid() || lid == stored.get(1).getLid());
    }

    @Test
    public void aNewerReleaseAsksForStorageThenStartsTheServedApksDownload() {
        AboutActivity about = open();
        about.binding.btnCheckUpdate.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(about).getLastRequestedPermission();
        // Request code 2 is the storage request; no download starts until it is answered.
        assertEquals(2, request.requestCode);
        assertNull(shadowOf(about).getNextStartedService());

        shadowOf(App.get()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand, after granting the permission on the shadow app.
        about.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent download = shadowOf(about).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "about/apk", download.getStringExtra("link"));
        // The file name carries the server's newer version.
        assertTrue(download.getStringExtra("path").endsWith("/apk/LivingClock-1.1.0.apk"));
    }

    @Test
    public void theInstalledReleaseSaysItIsCurrent() {
        // Version code 1 matches the installed release, so there is no update and no permission
        // request.
        server.state().about.version_code = 1;
        AboutActivity about = open();
        about.binding.btnCheckUpdate.performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).getLastRequestedPermission());
    }

    @Test
    public void logoutTellsTheServerAndClearsUserAndAlarms() {
        AboutActivity about = open();
        assertFalse(alarms().getScheduledAlarms().isEmpty());
        about.binding.btnLogOut.performClick();
        ok();
        assertFalse(PreferenceStore.get().getB(PrefKeys.isLogin));
        assertEquals("", PreferenceStore.get().getS(PrefKeys.user));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // The first broadcast sent carries the custom alarm action.
        assertEquals(CustomAlarmSender.ACTION, shadowOf(App.get()).getBroadcastIntents().get(0).getAction());
        assertTrue(about.isFinishing());
        // The server-side logout is awaited, as it completes asynchronously.
        TestServer.await(() -> server.state().user("seed-auth-1") == null);
    }

    @Test
    public void cancellingTheAccountDeletesItOnTheServerThenLeaves() {
        RewardManager.get().onExchange("sqx03", null); // a record of the account
        AboutActivity about = open();
        // Waits for that exchange to reach the server, so its bill exists before cancelling.
        TestServer.await(() -> answers("event/exchange") > 0);
        about.binding.btnCancelAccount.performClick();
        ok();
        TestServer.await(about::isFinishing);
        // Cancelling removes the user from the server.
        assertTrue(server.state().users.isEmpty());
        assertFalse(PreferenceStore.get().getB(PrefKeys.isLogin));

        // Registering again makes a new account, which has none of the cancelled one's records.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A single tap with the screen's default choices registers.
        register.viewBinding.nextButton.performClick();
        TestServer.await(register::isFinishing);
        long id = UserManager.get().getUser().getId();
        // None of the bills belong to the new id.
        assertTrue(server.state().bills.stream().noneMatch(bill -> bill.userId == id));
    }

    /**
     * Taps the ad-close switch while it is pressed, as during a real touch, confirms the cost
     * dialog, then waits for one more exchange answer.
     */
    private void payAdClose(AboutActivity about) {
        long before = answers("event/exchange");
        about.binding.adCloseSwitch.setPressed(true);
        about.binding.adCloseSwitch.performClick();
        about.binding.adCloseSwitch.setPressed(false);
        ok();
        TestServer.await(() -> answers("event/exchange") > before);
    }

    @Test
    public void adCloseStaysOffUntilTheBalanceCanPayThenIsCharged() {
        // Five diamonds cannot cover the 10 the tip names.
        server.state().user("seed-auth-1").profile.diamonds = 5;
        AboutActivity about = open();
        payAdClose(about);
        // Refused: the switch goes back off, neither flag is set and the balance is untouched.
        assertFalse(about.binding.adCloseSwitch.isChecked());
        assertFalse(PreferenceStore.get().getB("isCloseAd"));
        assertFalse(PreferenceStore.get().getB("isAdVip"));
        assertEquals(5, server.state().user("seed-auth-1").profile.diamonds);

        server.state().user("seed-auth-1").profile.diamonds = 100;
        payAdClose(about);
        // With 100 diamonds the charge goes through: 100 - 10 = 90.
        assertTrue(about.binding.adCloseSwitch.isChecked());
        assertTrue(PreferenceStore.get().getB("isCloseAd"));
        assertEquals(90, server.state().user("seed-auth-1").profile.diamonds);
    }

    @Test
    public void aWrongPassphraseToasts() {
        AboutActivity about = open();
        // Five taps open the passphrase dialog.
        for (int i = 0; i < 5; i++) {
            about.binding.btnEasterEgg.performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("abc");
        // "abc" is not accepted, so a toast reports the wrong passphrase.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("口令错误", ShadowToast.getTextOfLatestToast());
    }
}
