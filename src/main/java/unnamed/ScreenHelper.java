package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen lit while a media screen is shown.
 */
public class ScreenHelper {
    private static final ScreenHelper instance = new ScreenHelper();

    public static ScreenHelper get() {
        return instance;
    }

    public void onLightScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
