/*
 * Holds the views of activity_audio_play. The layout is inflated without a parent and each view is
 * looked up once by id in the constructor, so every reference is fixed for the life of the
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_audio_play (ActivityAudioPlay).
 */
public class ActivityAudioPlayBinding {
    private final View root;
    public final View backButton;
    /**
     * Both play and pause are TextViews, so their layout elements must be TextView subclasses or
     * the lookup throws ClassCastException.
     */
    public final TextView playButton;
    public final TextView pauseButton;
    public final View controlBar;
    public final TextView titleText;
    public final View adsView;
    public final View gestureView;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    /**
     * Must be a SeekBar in the layout for the same reason; it is null if the id is absent.
     */
    public final SeekBar seekBar;

    /**
     * Private, so inflate is the only entry point; lookups happen once here and are never
     * refreshed.
     */
    private ActivityAudioPlayBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        playButton = root.findViewById(R.id.play_button);
        pauseButton = root.findViewById(R.id.pause_button);
        controlBar = root.findViewById(R.id.control_bar);
        titleText = root.findViewById(R.id.title_text);
        adsView = root.findViewById(R.id.ads_view);
        gestureView = root.findViewById(R.id.gesture_view);
        currentTimeText = root.findViewById(R.id.current_time_text);
        totalTimeText = root.findViewById(R.id.total_time_text);
        seekBar = root.findViewById(R.id.seek_bar);
    }

    public static ActivityAudioPlayBinding inflate(LayoutInflater inflater) {
        // Inflated detached, so the caller must attach getRoot() to put the views on screen.
        return new ActivityAudioPlayBinding(inflater.inflate(R.layout.activity_audio_play, null, false));
    }

    public View getRoot() {
        return root;
    }
}
