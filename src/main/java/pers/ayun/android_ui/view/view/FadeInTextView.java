/*
 * Shows a string one character at a time, like typing. start splits the text from setFadeInText
 * into single characters and builds a linear ValueAnimator over their indexes, taking charDuration
 * ms per character. Each update appends the characters not yet shown to displayedText and sets it
 * as the text; the finish listener is called when the last index is reached. stop ends the run,
 * and a new start begins again from empty text.
 */
package pers.ayun.android_ui.view.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 可动画设置显示文字的View
 */
@SuppressLint("AppCompatCustomView")
public class FadeInTextView extends TextView {

    public Rect textBounds = new Rect();
    public StringBuffer displayedText = new StringBuffer();
    public int lastIndex = -1;
    public String[] characters;
    public int charDuration = 100;
    public ValueAnimator animator;
    public String text;
    public int charCount;
    public AnimationFinishListener listener;

    public FadeInTextView(Context context) {
        this(context, null);
    }

    public FadeInTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void drawText(Canvas canvas, String text) {
        textBounds.left = getPaddingLeft();
        textBounds.top = getPaddingTop();
        textBounds.right = getWidth() - getPaddingRight();
        textBounds.bottom = getHeight() - getPaddingBottom();
        Paint.FontMetricsInt fontMetrics = getPaint().getFontMetricsInt();
        int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(text, getPaddingLeft(),  baseline, getPaint());
    }

    private void initAnimation() {
        // Example: "hello" gives values 0 to 4 over 500 ms with the default charDuration of 100. A
        // new animator with its own update listener is made on every start that has text.
        animator = ValueAnimator.ofInt(0, charCount - 1);
        animator.setDuration(charCount * charDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                // Update callbacks come once per frame, often with the same index. Each new index
                // appends the characters after the last one shown, also those a frame skipped.
                if (lastIndex != index) {
                    for (int i = lastIndex + 1; i <= index; i++) {
                        displayedText.append(characters[i]);
                    }
                    lastIndex = index;
                    if (lastIndex == charCount - 1 && listener != null) {
                        // The listener is called before the full text is set, within the same
                        // update.
                        listener.animationFinish();
                    }
                    setText(displayedText.toString());
                }
            }
        });
    }

    public FadeInTextView setFadeInText(String content) {
        if (content != null) {
            // A null argument keeps the previous text. New text takes effect only at the next
            // start, because start does the splitting.
            text = content;
        }
        return this;
    }

    public FadeInTextView start() {
        // While the animator runs, start does nothing, so new text or a new duration waits for a
        // start after the run ends.
        if (animator == null || !animator.isRunning()) {
            if (text != null) {
                charCount = text.length();
                characters = new String[charCount];
                for (int i = 0; i < charCount; i++) {
                    characters[i] = text.substring(i, i + 1);
                }
                initAnimation();
            }
            // Clearing the buffer and the index makes every start begin from empty text. Before any
            // text is set there is nothing to animate.
            displayedText.setLength(0);
            lastIndex = -1;
            if (animator != null) animator.start();
        }
        return this;
    }

    public FadeInTextView stop() {
        if (animator != null) {
            // end() moves the animator to its final value, which runs the update callback once
            // more. The remaining characters then appear and the listener is called.
            animator.end();
        }
        return this;
    }

    /**
     * @param duration 每个字显示耗时
     */
    public FadeInTextView setDuration(int duration) {
        // A valid value applies from the next start, when initAnimation reads charDuration.
        if (duration <= 0) throw new NullPointerException("传入参数不可用");
        charDuration = duration;
        return this;
    }

    public FadeInTextView setFadeInListener(AnimationFinishListener animationFinishListener) {
        this.listener = animationFinishListener;
        return this;
    }

    public interface AnimationFinishListener {
        void animationFinish();
    }
}
