package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * Counts down on a button from total in steps of step seconds. While counting, the button shows the
 * counting text with its number replaced by the seconds left, in the counting colour; at the end, the
 * finished text and colour. The listener hears each tick (starting with total) and the end. The
 * button's click listener is left as it is.
 */
public class CountDownButton {

    public interface OnCountDownListener {
        void onCountDown(long secondsLeft);

        void onCountDownFinish();
    }

    private final TextView target;
    private final int total;
    private final int step;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String countingText = "";
    private String finishedText = "";
    private Integer countingColor;
    private Integer finishedColor;
    private OnCountDownListener listener;
    private long left;
    private long startAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= step;
            if (left > 0) {
                show(left);
            } else {
                target.setText(finishedText);
                if (finishedColor != null) {
                    target.setTextColor(finishedColor);
                }
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        }
    };

    private CountDownButton(TextView target, int total, int step) {
        this.target = target;
        this.total = total;
        this.step = step;
    }

    public static CountDownButton create(TextView target, int total, int step) {
        return new CountDownButton(target, total, step);
    }

    public CountDownButton setTxt(String countingText, String finishedText) {
        this.countingText = countingText;
        this.finishedText = finishedText;
        return this;
    }

    public CountDownButton setTxtColor(int countingColor, int finishedColor) {
        this.countingColor = countingColor;
        this.finishedColor = finishedColor;
        return this;
    }

    public CountDownButton setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts (or restarts) the countdown from total. */
    public void start() {
        handler.removeCallbacks(tick);
        left = total;
        startAt = SystemClock.uptimeMillis();
        show(left);
    }

    private void show(long seconds) {
        target.setText(countingText.replaceFirst("\\d+", String.valueOf(seconds)));
        if (countingColor != null) {
            target.setTextColor(countingColor);
        }
        if (listener != null) {
            listener.onCountDown(seconds);
        }
        // Each tick is timed from the start, so slow ticks don't stretch the countdown.
        handler.postAtTime(tick, startAt + (total - seconds + step) * 1000L);
    }
}
