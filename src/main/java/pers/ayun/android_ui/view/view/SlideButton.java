/*
 * A toggle switch drawn in onDraw: a rounded track fills the whole view, with a circle whose x
 * position depends on checked or on the live dragOffset. onTouchEvent moves dragOffset only after
 * the finger passes the touch slop, then on release settles checked through setChecked, which
 * redraws and calls the listener only when the state changes. The fields are public, and writing
 * them directly neither redraws nor notifies.
 */
package pers.ayun.android_ui.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滑动开关：拖动小圆过半后松开切换开/关，状态改变时回调 OnCheckedListener。
 */
public class SlideButton extends View {
    /**
     * Assigning this field directly changes the drawing at the next redraw but never calls the
     * listener.
     */
    public boolean checked;
    /**
     * 小圆关闭/开启时的颜色
     */
    public int circleColorOff = Color.WHITE;
    public int circleColorOn = Color.WHITE;
    /**
     * ARGB colour of the track, a light grey and fully opaque.
     */
    public int trackColor = 0xFFDDDDDD;
    /**
     * Distance of the circle's centre from its leftmost position while dragging; -1 when not
     * dragging, the circle then rests at the end of its state.
     */
    public float dragOffset = -1;
    /**
     * X of the ACTION_DOWN, the origin for measuring the drag.
     */
    public float downX;
    /**
     * Becomes true once the finger has gone past the touch slop, and stays true until the next
     * ACTION_DOWN.
     */
    public boolean moved;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF trackRect = new RectF();
    public OnCheckedListener listener;

    public interface OnCheckedListener {
        void onCheckedChange(boolean toggleOn);
    }

    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * @param offColor 关闭时小圆的颜色
     * @param onColor  开启时小圆的颜色
     */
    public void setSmallCircleModel(int offColor, int onColor) {
        circleColorOff = offColor;
        circleColorOn = onColor;
        invalidate();
    }

    /**
     * How far the circle's centre can travel: the width less one circle.
     */
    private float travel() {
        // Example: width 100 and height 40 give a travel of 60, so the centre moves from x=20 to
        // x=80; a view taller than it is wide gives 0.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track ends are half-circles of this radius; the circle is drawn at 0.8 of it, which
        // leaves a margin inside the track.
        float radius = getHeight() / 2f;
        trackRect.set(0, 0, getWidth(), getHeight());
        paint.setColor(trackColor);
        canvas.drawRoundRect(trackRect, radius, radius, paint);
        // While dragging, the live offset wins; at rest the circle sits at 0 when off or at the
        // full travel when on.
        float offset = dragOffset >= 0 ? dragOffset : (checked ? travel() : 0);
        paint.setColor(checked ? circleColorOn : circleColorOff);
        // The centre x is radius plus offset, e.g. 20 + 0 = 20 when off and 20 + 60 = 80 when on,
        // for a 100x40 view.
        canvas.drawCircle(radius + offset, radius, radius * 0.8f, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is disabled, returning false leaves the gesture unconsumed, so no drag
        // starts.
        if (!isEnabled()) return false;
        // The resting offset for the state before this gesture; drag distance is added to it.
        float start = checked ? travel() : 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop comes from ViewConfiguration for this context, so small jitter during a
                // tap does not count as a drag.
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (moved) {
                    // Clamped to [0, travel]. Example with travel 60: off, dragged +35 gives 35;
                    // dragged +90 gives 60; on, dragged -80 gives 0.
                    dragOffset = Math.min(travel(), Math.max(0, start + event.getX() - downX));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The circle snaps to the side it was let go on; a tap without a drag changes nothing.
                boolean toggleOn = moved ? dragOffset > travel() / 2 : checked;
                // Cleared before setChecked, which invalidates, so the redraw puts the circle at
                // the resting end of the new state.
                dragOffset = -1;
                setChecked(toggleOn);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the old state and only drops the drag drawing.
                dragOffset = -1;
                invalidate();
                break;
            default:
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    private void setChecked(boolean toggleOn) {
        // Invalidates even when the state is unchanged, so a drag released on its starting side
        // still snaps back visually.
        invalidate();
        // No callback when the state is unchanged, e.g. after a tap or a drag that ends on its own
        // side.
        if (checked == toggleOn) return;
        checked = toggleOn;
        if (listener != null) {
            listener.onCheckedChange(toggleOn);
        }
    }
}
