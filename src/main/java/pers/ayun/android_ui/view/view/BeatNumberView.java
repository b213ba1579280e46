/*
 * Counts the shown number from current toward target in equal steps, one step for each Handler
 * message 101, sent every delayMillis ms, with every shown value rounded to decimals places.
 * setBeatNum stores both ends and shows the start value, and start sends the first message. The
 * handler works out step on its first tick, then calls running to show and advance the value until
 * it reaches target. current, step and running are shared between these calls and the handler.
 */
package pers.ayun.android_ui.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

public class BeatNumberView extends AppCompatTextView {
    @SuppressWarnings("FieldCanBeLocal")
    public int decimals = 2;//默认保留两位小数
    public int runCount = 50;
    public float current, target, step;
    public int delayMillis = 20;

    @SuppressLint("SetTextI18n")
    public void setBeatNum(float current,float target){
        if (current-target==0) return;
        this.current=current;
        this.target=target;
        setText(""+current);
        setDecimals(decimals);
    }

    @SuppressLint("SetTextI18n")
    public void setDecimals(int decimals) {
        if (decimals>=0) this.decimals = decimals;
        // Reformats the text already shown, so that text must parse as a decimal number or
        // BigDecimal throws NumberFormatException; a negative argument keeps the old decimals but
        // still reformats.
        setText("" + withDEC(this.getText().toString()));
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setRunCount(int runCount) {
        if (runCount <= 0) return;
        this.runCount = runCount;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 101) {
                if (step==0){
                    if (target==current)return;
                    step=getSpeed();
                }
                // running returns true once the value has reached or passed target, so the flag is
                // its negation. After the last tick current and step are zeroed, so a later start
                // without setBeatNum counts from 0 toward target.
                running = !running();
                if (running) {
                    sendEmptyMessageDelayed(101, delayMillis);
                } else {
                    step=current=0;
                }
            }
        }
    };

    public boolean running;

    public void start() {
        // A tick already queued means a run has started.
        if (running || handler.hasMessages(101)) return;
        handler.sendEmptyMessage(101);
    }

    /**
     * Returns the step size, always positive, rounded to decimals. For example, 0 to 100 with
     * runCount 50 gives 2.00 per tick, which is about 1 s at 20 ms per tick. A step that rounds to
     * 0 becomes one unit of the last decimal place, e.g. 0.01, so the target is still reached.
     */
    private float getSpeed() {
        float speed=target-current;
        boolean neg=speed<0;
        speed=neg?-speed:speed;
        speed=speed/runCount;
        return Math.max(withDEC(String.valueOf(speed)).floatValue(), BigDecimal.ONE.movePointLeft(decimals).floatValue());
    }

    @SuppressLint("SetTextI18n")
    private boolean running() {
        // Each tick shows the value the previous tick reached, then advances. Example: 0 to 5 with
        // runCount 2 gives step 2.50; the ticks show 0.00, then 2.50, then 5.00 on the same tick
        // that reaches 5.
        setText("" + withDEC(String.valueOf(current)));
        if (current < target) {
            current += step;
            if (current >= target) {
                setText("" + withDEC(String.valueOf(target)));
                return true;
            }
        } else {
            current -= step;
            if (current <= target) {
                setText("" + withDEC(String.valueOf(target)));
                return true;
            }
        }
        return false;
    }

    private BigDecimal withDEC(String num) {
        // Rounds half up from the string form, e.g. "2.345" with 2 decimals gives 2.35.
        return new BigDecimal(num).setScale(decimals, BigDecimal.ROUND_HALF_UP);
    }


    public BeatNumberView(Context context) {
        super(context);
    }

    public BeatNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeatNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
