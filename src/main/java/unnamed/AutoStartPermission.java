/*
 * Reads, and lets the user open, the vendor setting that allows the app to start itself after
 * boot. obtainState asks PermissionChecker for the app-op state on the one vendor whose phones
 * expose it, and returns SETTING on every other phone. obtain picks the auto-start manager screen
 * of one of three vendors and hands it to VendorSettingsLauncher, passing null on any other phone.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Starting on its own after boot ("自启"): MIUI reports it as app-op 10008; other phones don't
 * (SETTING). obtain opens the vendor's auto-start manager.
 */
public class AutoStartPermission {
    static final int MIUI_OP_AUTO_START = 10008;
    private static final AutoStartPermission instance = new AutoStartPermission();

    public static AutoStartPermission get() {
        return instance;
    }

    public PermissionState obtainState(Context context) {
        if (DeviceInfo.get().isXiaomi()) {
            return PermissionChecker.with(context).checkOp(MIUI_OP_AUTO_START);
        }
        return PermissionState.SETTING;
    }

    /**
     * The checks run in order and the first match wins, so a device that matches several checks
     * gets only the first screen.
     */
    public void obtain(Activity activity) {
        ComponentName component = null;
        if (DeviceInfo.get().isXiaomi()) {
            component = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (DeviceInfo.get().isHUAWEI()) {
            component = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (DeviceInfo.get().isVivo()) {
            component = new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        }
        VendorSettingsLauncher.get().openVendor(activity, component == null ? null : new Intent().setComponent(component));
    }
}
