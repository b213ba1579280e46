/*
 * Starts screens from any Context: skip targets a class, toActivity_player targets the player by
 * class name with its extras, and both go through start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens screens.
 */
public class Navigator {
    private static final Navigator instance = new Navigator();

    public static Navigator get() {
        return instance;
    }

    public void skip(Context context, Class<?> target) {
        start(context, new Intent(context, target));
    }

    /**
     * The video player screen with its title ("name") and media ("adds").
     */
    public void toActivity_player(Context context, String name, String path) {
        // The class is named as a string and resolved in the context's own package.
        Intent intent = new Intent().setClassName(context, "com.bellanex.ayun.livingclock.ui.interaction.ActivityVideoPlay");
        intent.putExtra("name", name);
        intent.putExtra("adds", path);
        start(context, intent);
    }

    private void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, else the
        // system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
