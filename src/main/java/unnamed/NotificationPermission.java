/*
 * Reports and opens the app's notification settings. obtainState checks the app-wide switch first,
 * then on Android 8 and later scans the channels and stops at the first one set to
 * IMPORTANCE_NONE; obtain picks the settings page by version and hands it to
 * VendorSettingsLauncher with the caller's request code.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Showing notifications: NO when the app's notifications are off, SETTING when they are on but one of
 * the app's channels is turned off, else YES.
 */
public class NotificationPermission {
    private static final NotificationPermission instance = new NotificationPermission();

    public static NotificationPermission get() {
        return instance;
    }

    public PermissionState obtainState(Context context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return PermissionState.NO;
        }
        // Channels exist only from Android 8, so older systems pass on the app-wide switch alone;
        // having no channels also gives YES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (NotificationChannel channel : nm.getNotificationChannels()) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    // For example, switch on and two channels of which one is blocked: SETTING.
                    return PermissionState.SETTING;
                }
            }
        }
        return PermissionState.YES;
    }

    /** The app's notification settings. */
    public void obtain(Activity activity, int requestCode) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // ACTION_APP_NOTIFICATION_SETTINGS exists only from Android 8, so older systems get
            // the app details page.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, VendorSettingsLauncher.packageUri(activity));
        }
        VendorSettingsLauncher.get().open(activity, intent, requestCode);
    }
}
