/*
 * Inflates activity_feed_back and resolves its title text, icon and close view by id into final
 * fields, all in the private constructor, so inflate is the only way to get an instance; getRoot
 * hands back the inflated tree for the screen to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_feed_back.xml (ActivityFeedBack).
 */
public class ActivityFeedBackBinding {
    private final View root;
    public final TextView titleText;
    public final ImageView iconView;
    public final View closeButton;

    private ActivityFeedBackBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.feedback_title);
        iconView = root.findViewById(R.id.feedback_icon);
        closeButton = root.findViewById(R.id.feedback_close);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return new ActivityFeedBackBinding(inflater.inflate(R.layout.activity_feed_back, null, false));
    }

    public View getRoot() {
        return root;
    }
}
