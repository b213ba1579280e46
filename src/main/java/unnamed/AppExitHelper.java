package unnamed;

import android.app.Activity;

import pers.ayun.original_com.act.BaseActivity;

/**
 * Leaves the app: closes every activity. Callable from any thread.
 */
public class AppExitHelper {
    private static final AppExitHelper instance = new AppExitHelper();

    public static AppExitHelper get() {
        return instance;
    }

    public void onExitApp(Activity activity) {
        activity.runOnUiThread(() -> {
            BaseActivity.finishAll();
            activity.finishAffinity();
        });
    }
}
