/*
 * Inflates activity_fp_alarm and resolves fifteen views by id into final fields: the GL surface,
 * an error view, time and name labels, the snooze and panel views, a help view, a slide button,
 * and three seek bars, each with its own label. AlarmHelper's parameterProgress_r, _g and _b each
 * take one bar and one label and bind them to the mix, edge and sharpen settings saved under
 * RatioProgressR, RatioProgressG and RatioProgressB.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

import pers.ayun.android_ui.view.view.SlideButton;

/**
 * View binding of activity_fp_alarm (FPAlarmActivity). The four clickable views carry the ids the
 * screen's click handler compares against: maskToggle (show the panel), maskLayout (hide it),
 * tooltipButton (help), sleepLayout (snooze).
 */
public class ActivityFpAlarmBinding {
    private final View root;
    public final GLSurfaceView surfaceView;
    /**
     * AlarmHelper.resError sets this view VISIBLE to show the failure state.
     */
    public final View errorView;
    public final TextView timeText;
    public final TextView nameText;
    public final View sleepLayout;
    public final View maskLayout;
    public final View maskToggle;
    public final View tooltipButton;
    public final SlideButton slideButton;
    /**
     * AlarmHelper.applyParameter maps progress to an engine value as progress / 100, so a progress
     * of 75 sets 0.75 and the label reads "75%".
     */
    public final SeekBar progressR;
    public final SeekBar progressG;
    public final SeekBar progressB;
    public final TextView progressRLabel;
    public final TextView progressGLabel;
    public final TextView progressBLabel;

    private ActivityFpAlarmBinding(View root) {
        this.root = root;
        surfaceView = root.findViewById(R.id.surfaceView);
        errorView = root.findViewById(R.id.errorView);
        timeText = root.findViewById(R.id.timeText);
        nameText = root.findViewById(R.id.nameText);
        sleepLayout = root.findViewById(R.id.sleepLayout);
        maskLayout = root.findViewById(R.id.maskLayout);
        maskToggle = root.findViewById(R.id.maskToggle);
        tooltipButton = root.findViewById(R.id.tooltipButton);
        slideButton = root.findViewById(R.id.slideButton);
        progressR = root.findViewById(R.id.progressR);
        progressG = root.findViewById(R.id.progressG);
        progressB = root.findViewById(R.id.progressB);
        progressRLabel = root.findViewById(R.id.progressRLabel);
        progressGLabel = root.findViewById(R.id.progressGLabel);
        progressBLabel = root.findViewById(R.id.progressBLabel);
    }

    public static ActivityFpAlarmBinding inflate(LayoutInflater inflater) {
        return new ActivityFpAlarmBinding(inflater.inflate(R.layout.activity_fp_alarm, null, false));
    }

    public View getRoot() {
        return root;
    }
}
