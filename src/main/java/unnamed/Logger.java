package unnamed;

import android.util.Log;

/**
 * The app's log: debug lines, and lines that are kept (file) for a later look.
 */
public class Logger {
    private static final String TAG = "LivingClock";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void file(String msg) {
        Log.i(TAG, msg);
    }
}
