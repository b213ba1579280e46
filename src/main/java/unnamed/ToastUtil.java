/*
 * Shows toasts through one shared instance using the application context, so no Activity is
 * needed. A toast can be short, long, or short and centred on screen.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.bellanex.ayun.livingclock.App;

/**
 * Toasts over the app's context; call on the main thread.
 */
public class ToastUtil {
    private static final ToastUtil instance = new ToastUtil();

    public static ToastUtil get() {
        return instance;
    }

    public void show_short(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }

    public void show_long(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_LONG).show();
    }

    public void show_center(String msg) {
        Toast toast = Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT);
        // Zero offsets keep the toast exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
