package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * The battery-optimisation whitelist (Doze): granted when the system doesn't optimise the app's
 * battery use.
 */
public class DozePermission {
    private static final DozePermission instance = new DozePermission();

    public static DozePermission get() {
        return instance;
    }

    public boolean obtainState(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Asks the system to whitelist the app. */
    public void obtain(Activity activity, int requestCode) {
        VendorSettingsLauncher.get().open(activity, new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                VendorSettingsLauncher.packageUri(activity)), requestCode);
    }
}
