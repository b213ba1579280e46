/*
 * Builds a spinner-style DatePicker from the stored starting date and puts it, centered, into the
 * given container, replacing whatever the container held. The listener is handed to the picker
 * when the picker is built, so setOnDateListener must come before showPicker to take effect.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

/**
 * A date picker shown inline in a given RelativeLayout (no dialog).
 */
public class BirthdayPicker {
    /** Year, month and day. */
    public static final int MODE_DATE = 0;

    private final Context context;
    private final int theme;
    private final int year;
    private final int month;
    private final int day;
    private final RelativeLayout parent;
    private DatePicker.OnDateChangedListener listener;

    /**
     * @param theme an AlertDialog theme constant (3 = AlertDialog.THEME_HOLO_LIGHT: the light spinners)
     * @param month zero-based, as Calendar's
     */
    public BirthdayPicker(Context context, int theme, int year, int month, int day, RelativeLayout parent) {
        this.context = context;
        this.theme = theme;
        this.year = year;
        this.month = month;
        this.day = day;
        this.parent = parent;
    }

    public void setOnDateListener(DatePicker.OnDateChangedListener listener) {
        this.listener = listener;
    }

    public void showPicker(int mode) {
        // Only the light Holo value gets the Holo Light context; any other theme value uses the
        // caller's context unchanged.
        Context themed = theme == AlertDialog.THEME_HOLO_LIGHT
                ? new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light) : context;
        DatePicker picker = new DatePicker(themed);
        picker.setCalendarViewShown(false);
        // Caps the date at the moment the picker is built, so dates after today cannot be chosen.
        picker.setMaxDate(System.currentTimeMillis());
        picker.init(year, month, day, listener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Clearing first means a second showPicker call replaces the picker instead of stacking
        // two.
        parent.removeAllViews();
        parent.addView(picker, params);
    }
}
