/*
 * Runs the permission checkers under Robolectric against faked system state: the shadow
 * NotificationManager for notifications and do-not-disturb access, shadow AppOpsManager modes on a
 * Xiaomi build, a provider registered at vivo's authority, and a plain manufacturer where vendor
 * permissions fall back to SETTING. Each test changes the manufacturer, grant or mode and then
 * calls obtainState again on the same get() instance, so the checkers must read the state on every
 * call rather than keep it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.bellanex.ayun.livingclock.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final App app = App.get();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** vivo's permission-manager provider with the app's background-start row. */
    public static class VivoProvider extends ContentProvider {
        /**
         * Static so a test can change the answered row without holding the provider instance
         * Robolectric creates; 0 gives YES and 1 gives NO in the vivo test.
         */
        static int state;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"pkgname", "currentstate"});
            // Answers one row for any URI or selection, with the first selection argument echoed
            // back as pkgname, so the checker must pass at least one selection argument or this
            // throws.
            cursor.addRow(new Object[]{a[0], state});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void notificationsOnOffOrAChannelTurnedOffAndDndAccess() {
        // The shadow starts without policy access granted, so the do-not-disturb check begins
        // false.
        assertFalse(NotificationPolicyPermission.get().obtainState(app));
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        assertTrue(NotificationPolicyPermission.get().obtainState(app));
        assertEquals(PermissionState.YES, NotificationPermission.get().obtainState(app));
        // An "alarm" channel at IMPORTANCE_NONE turns YES into SETTING; turning notifications off
        // entirely then gives NO, which takes precedence over the turned-off channel.
        nm.createNotificationChannel(new NotificationChannel("alarm", "闹钟", NotificationManager.IMPORTANCE_NONE));
        assertEquals(PermissionState.SETTING, NotificationPermission.get().obtainState(app));
        shadowOf(nm).setNotificationsEnabled(false);
        assertEquals(PermissionState.NO, NotificationPermission.get().obtainState(app));
    }

    @Test
    public void xiaomiReportsBackgroundStartAndAutoStartAsAppOps() {
        // The manufacturer picks the vendor branch in the checkers, so it must be set before
        // obtainState is called.
        ShadowBuild.setManufacturer("Xiaomi");
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The modes are set for this process's uid and package, the pair the checker has to query
        // for the shadow to answer with them.
        shadowOf(ops).setMode(BackgroundStartPermission.MIUI_OP_BACKGROUND_START, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode(AutoStartPermission.MIUI_OP_AUTO_START, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(PermissionState.YES, BackgroundStartPermission.get().obtainState(app));
        assertEquals(PermissionState.NO, AutoStartPermission.get().obtainState(app));
        // Swapping the two modes shows that each permission reads its own op: a shared or crossed
        // op code would fail one of the next asserts.
        shadowOf(ops).setMode(BackgroundStartPermission.MIUI_OP_BACKGROUND_START, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        shadowOf(ops).setMode(AutoStartPermission.MIUI_OP_AUTO_START, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(PermissionState.NO, BackgroundStartPermission.get().obtainState(app));
        assertEquals(PermissionState.YES, AutoStartPermission.get().obtainState(app));
    }

    @Test
    public void vivoReportsBackgroundStartThroughItsProvider() {
        ShadowBuild.setManufacturer("vivo");
        // Registers the provider at the authority the vivo branch queries; without it that branch
        // would find no provider to read.
        Robolectric.setupContentProvider(VivoProvider.class, "com.vivo.permissionmanager.provider.permission");
        VivoProvider.state = 0;
        assertEquals(PermissionState.YES, BackgroundStartPermission.get().obtainState(app));
        VivoProvider.state = 1;
        assertEquals(PermissionState.NO, BackgroundStartPermission.get().obtainState(app));
    }

    @Test
    public void otherPhonesLeaveVendorPermissionsToSettings() {
        // "Google" matches neither vendor branch, so both vendor permissions answer SETTING.
        ShadowBuild.setManufacturer("Google");
        assertEquals(PermissionState.SETTING, BackgroundStartPermission.get().obtainState(app));
        assertEquals(PermissionState.SETTING, AutoStartPermission.get().obtainState(app));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // On such a phone, obtain opens the app-details settings screen, which is checked through
        // the next activity the shadow recorded as started.
        AutoStartPermission.get().obtain(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
