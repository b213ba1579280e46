/*
 * Checks and requests do-not-disturb access: obtainState asks NotificationManager, obtain opens
 * the system page where the user grants it.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Do-not-disturb access ("通知优先级"): the app may change the interruption filter.
 */
public class NotificationPolicyPermission {
    private static final NotificationPolicyPermission instance = new NotificationPolicyPermission();

    public static NotificationPolicyPermission get() {
        return instance;
    }

    public boolean obtainState(Context context) {
        // Policy access exists from Android 6; before that there is nothing to grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.isNotificationPolicyAccessGranted();
    }

    public void obtain(Activity activity, int requestCode) {
        // The intent names no package, so the user picks the app from the system's list.
        VendorSettingsLauncher.get().open(activity,
                new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), requestCode);
    }
}
