/*
 * Reports whether the app may open screens while in the background, from whatever source each
 * vendor offers. One vendor is asked through an app-op check and another through a
 * content-provider row. Every other phone gets SETTING.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The vendor permission to open screens from the background ("后台弹出"): MIUI's app-op 10021, vivo's
 * permission-manager provider (currentstate 0 = allowed). Other phones don't report it: SETTING.
 */
public class BackgroundStartPermission {
    static final int MIUI_OP_BACKGROUND_START = 10021;
    static final Uri VIVO_BACKGROUND_START =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
    private static final BackgroundStartPermission instance = new BackgroundStartPermission();

    public static BackgroundStartPermission get() {
        return instance;
    }

    public PermissionState obtainState(Context context) {
        if (DeviceInfo.get().isXiaomi()) {
            return PermissionChecker.with(context).checkOp(MIUI_OP_BACKGROUND_START);
        }
        if (DeviceInfo.get().isVivo()) {
            return vivoState(context);
        }
        return PermissionState.SETTING;
    }

    private PermissionState vivoState(Context context) {
        // try-with-resources closes the cursor and skips the close when query returns null; the
        // row is picked by this app's package name.
        try (Cursor cursor = context.getContentResolver().query(VIVO_BACKGROUND_START, null, "pkgname = ?",
                new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow("currentstate")) == 0
                        ? PermissionState.YES : PermissionState.NO;
            }
        } catch (RuntimeException e) {
            // Reached when the provider refuses the query or lacks the currentstate column; like
            // an absent row, this falls through to SETTING.
            Logger.d("vivo background start unreadable: " + e);
        }
        return PermissionState.SETTING;
    }
}
