/*
 * Inflates activity_video_play_fp and resolves twelve views by id: the title, close, play, help
 * and error views, the GL surface, and three seek bars for mix, edge and sharpen, each paired with
 * a text label. All lookups run once in the private constructor, and getRoot returns the inflated
 * tree.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_video_play_fp (ActivityVideoPlayFP). closeButton and helpButton carry the
 * ids the screen's click handler compares against (toolButton, button1).
 */
public class ActivityVideoPlayFpBinding {
    private final View root;
    public final TextView titleText;
    public final View closeButton;
    public final ImageView playButton;
    public final View helpButton;
    public final View errorView;
    public final GLSurfaceView surfaceView;
    public final SeekBar mixSeekBar;
    public final TextView mixText;
    public final SeekBar edgeSeekBar;
    public final TextView edgeText;
    public final SeekBar sharpenSeekBar;
    public final TextView sharpenText;

    private ActivityVideoPlayFpBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.titleText);
        // Some field names differ from their ids: closeButton reads R.id.toolButton and helpButton
        // reads R.id.button1, so renaming either id in the layout means changing it here and in
        // any click comparison against it.
        closeButton = root.findViewById(R.id.toolButton);
        // findViewById casts to the field's type, so the view with id playButton must be an
        // ImageView or a subclass of it, or this assignment throws ClassCastException.
        playButton = root.findViewById(R.id.playButton);
        helpButton = root.findViewById(R.id.button1);
        errorView = root.findViewById(R.id.errorView);
        surfaceView = root.findViewById(R.id.surfaceView);
        mixSeekBar = root.findViewById(R.id.mixSeekBar);
        mixText = root.findViewById(R.id.mixText);
        edgeSeekBar = root.findViewById(R.id.edgeSeekBar);
        edgeText = root.findViewById(R.id.edgeText);
        sharpenSeekBar = root.findViewById(R.id.sharpenSeekBar);
        sharpenText = root.findViewById(R.id.sharpenText);
    }

    public static ActivityVideoPlayFpBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoPlayFpBinding(inflater.inflate(R.layout.activity_video_play_fp, null, false));
    }

    public View getRoot() {
        return root;
    }
}
