package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens settings screens: openPermissionEditor opens
 * the vendor's permission editor of the app on Xiaomi and vivo, else the app's details page, which is
 * also where any screen falls back to when the phone has none.
 */
public class VendorSettingsLauncher {
    private static final VendorSettingsLauncher instance = new VendorSettingsLauncher();

    public static VendorSettingsLauncher get() {
        return instance;
    }

    public void openPermissionEditor(Activity activity) {
        Intent intent = null;
        if (DeviceInfo.get().isXiaomi()) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR")
                    .putExtra("extra_pkgname", activity.getPackageName());
        } else if (DeviceInfo.get().isVivo()) {
            intent = new Intent().setComponent(new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"))
                    .putExtra("packagename", activity.getPackageName());
        }
        openVendor(activity, intent);
    }

    /** The vendor's screen when the phone has it, else the app's details page. */
    public void openVendor(Activity activity, Intent intent) {
        if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(appDetails(activity));
        }
    }

    /** A system settings screen, for a result with that request code; the app's details page when missing. */
    public void open(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(appDetails(activity), requestCode);
        }
    }

    public static Uri packageUri(Activity activity) {
        return Uri.parse("package:" + activity.getPackageName());
    }

    private static Intent appDetails(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(activity));
    }
}
