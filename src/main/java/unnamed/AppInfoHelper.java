/*
 * Reads the app's own PackageInfo from the PackageManager on every call. When the lookup fails,
 * the name falls back to the empty string and the code to 0.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version (from the manifest).
 */
public class AppInfoHelper {
    private static final AppInfoHelper instance = new AppInfoHelper();

    public static AppInfoHelper get() {
        return instance;
    }

    public String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo info(Context context) {
        try {
            // Flags 0 asks for no extra sections, since only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
