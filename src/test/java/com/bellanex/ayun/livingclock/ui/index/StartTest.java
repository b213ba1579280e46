/*
 * Covers the launch path: the consent screen shows its dialog after a delay, stores agreement and
 * forwards to the splash screen, while refusing closes it. The splash screen then routes to
 * registration or to the main screen by the stored login flag. The main looper is advanced by hand
 * so the dialog's delay can be checked. Preference state written in the first half of a test
 * carries into the second half, which is how the later launch skips the dialog.
 */
package com.bellanex.ayun.livingclock.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import unnamed.PrefKeys;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs main-looper tasks that fall due within the given virtual time, so delayed posts can be
     * observed.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Class name of the activity most recently started by the given one; throws a null pointer
     * exception if none was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentAndALaterOneSkipsIt() {
        AuthorizationActivity first = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        // The dialog is delayed, so none exists right after setup.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(800);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        // The message carries exactly two links.
        assertEquals(2, text.getSpans(0, text.length(), URLSpan.class).length);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A zero-ms idle runs tasks posted by the click without advancing time.
        idle(0);
        assertTrue(PreferenceStore.get().getB("isAgreement"));
        assertEquals(SplashActivity.class.getName(), next(first));

        AuthorizationActivity later = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        idle(1000);
        // The same dialog object still being the latest shows no new dialog was made once
        // agreement was stored.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SplashActivity.class.getName(), next(later));
    }

    @Test
    public void refusingLeavesTheApp() {
        AuthorizationActivity activity = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        idle(800);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        assertTrue(!PreferenceStore.get().getB("isAgreement"));
    }

    @Test
    public void splashRoutesByLoginAndClearsTheTask() {
        Activity out = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(out).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        // The clear-task flag removes the splash from the back stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(out.isFinishing());

        // With the login flag set, the next splash routes to the main screen instead.
        PreferenceStore.get().save(PrefKeys.isLogin, true);
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }
}
