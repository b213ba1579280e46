/*
 * Inflates activity_log and looks up its single TextView by id once; logText is the only view
 * kept, and getRoot returns the inflated tree for the screen to display.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_log.xml (LogActivity).
 */
public class ActivityLogBinding {
    private final View root;
    public final TextView logText;

    private ActivityLogBinding(View root) {
        this.root = root;
        logText = root.findViewById(R.id.log_text);
    }

    public static ActivityLogBinding inflate(LayoutInflater inflater) {
        return new ActivityLogBinding(inflater.inflate(R.layout.activity_log, null, false));
    }

    public View getRoot() {
        return root;
    }
}
