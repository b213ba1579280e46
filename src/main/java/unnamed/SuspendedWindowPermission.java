/*
 * Checks and requests the draw-over-other-apps permission through one shared instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Drawing over other apps (the overlay, "悬浮窗").
 */
public class SuspendedWindowPermission {
    private static final SuspendedWindowPermission instance = new SuspendedWindowPermission();

    public static SuspendedWindowPermission get() {
        return instance;
    }

    public boolean obtainState(Context context) {
        // Below Android 6.0 (API 23) this permission is granted at install, so the check is true;
        // from API 23 on, Settings.canDrawOverlays decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void obtain(Activity activity, int requestCode) {
        VendorSettingsLauncher.get().open(activity, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                VendorSettingsLauncher.packageUri(activity)), requestCode);
    }
}
