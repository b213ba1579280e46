package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Screen wake for the alarm and feed screens; both may be called before super.onCreate/onResume.
 * wakeAndKeepOn shows the screen over the lock screen, turns it on and keeps it on; keepOnFor keeps
 * it on for the given milliseconds from now, then lets it time out.
 */
public class ScreenTimeout {
    private static final Map<Activity, Runnable> releases = new WeakHashMap<>();

    public static void wakeAndKeepOn(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    public static void keepOnFor(final Activity activity, int ms) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decor = activity.getWindow().getDecorView();
        Runnable old = releases.get(activity);
        if (old != null) {
            decor.removeCallbacks(old);
        }
        Runnable release = new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        };
        releases.put(activity, release);
        decor.postDelayed(release, ms);
    }
}
