package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Permission checks for one context: PermissionChecker.with(context).checkOp(op).
 */
public class PermissionChecker {
    private final Context context;

    private PermissionChecker(Context context) {
        this.context = context;
    }

    public static PermissionChecker with(Context context) {
        return new PermissionChecker(context);
    }

    /**
     * The mode of an app-op the vendor added to the system (AppOpsManager.checkOpNoThrow by number,
     * a hidden method): YES when allowed, NO otherwise, SETTING when the system can't say.
     */
    public PermissionState checkOp(int op) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, op, Process.myUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode) ? PermissionState.YES : PermissionState.NO;
        } catch (Exception e) {
            Logger.d("app-op " + op + " unreadable: " + e);
            return PermissionState.SETTING;
        }
    }
}
