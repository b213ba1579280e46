/*
 * Inflates activity_video_play and resolves four views by id: the back button, the title text, an
 * ads view and gestureView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_video_play (ActivityVideoPlay); the gesture view holds the player.
 */
public class ActivityVideoPlayBinding {
    private final View root;
    public final View backButton;
    public final TextView titleText;
    public final View adsView;
    /**
     * gestureView is typed as a FrameLayout, so children such as the player can be added to it
     * with addView; this class adds none.
     */
    public final FrameLayout gestureView;

    private ActivityVideoPlayBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        adsView = root.findViewById(R.id.ads_view);
        gestureView = root.findViewById(R.id.gesture_view);
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoPlayBinding(inflater.inflate(R.layout.activity_video_play, null, false));
    }

    public View getRoot() {
        return root;
    }
}
