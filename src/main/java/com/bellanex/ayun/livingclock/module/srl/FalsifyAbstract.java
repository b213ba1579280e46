package com.bellanex.ayun.livingclock.module.srl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.R;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 伪装头/尾的基类
 */
public abstract class FalsifyAbstract extends SimpleComponent implements RefreshHeader {

    /**
     * Null until the layout calls onInitialized, so every onReleased checks it before use.
     */
    public RefreshKernel kernel;

    public FalsifyAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //编辑模式下显示虚线边框与说明文字
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isInEditMode()) {
            // A 5dp inset serves as both the border margin and the dash and gap length. For
            // example, with offset 10px on a 100x50px view the rectangle runs from (10,10) to
            // (90,40).
            int offset = SmartUtil.dp2px(5);
            Context context = this.getContext();
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            // Grey drawn with alpha 0xcc, so the border and text are semi-transparent.
            paint.setColor(0xccCCCCCC);
            paint.setStrokeWidth(SmartUtil.dp2px(1));
            paint.setPathEffect(new DashPathEffect(new float[]{offset, offset, offset, offset}, 1));
            canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, paint);
            // The TextView is never attached to the view, so it is measured exactly to this view's
            // size and laid out at 0,0 before draw, which lets its centred text fill the
            // component.
            TextView textView = new TextView(context);
            // Fills the format arguments with the runtime class's simple name and the current
            // height converted from px to dp.
            String text = context.getString(R.string.falsify_editmode, this.getClass().getSimpleName(), SmartUtil.px2dp(getHeight()));
            textView.setText(text);
            textView.setTextColor(0xccCCCCCC);
            textView.setGravity(Gravity.CENTER);
            textView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            textView.layout(0, 0, getWidth(), getHeight());
            textView.draw(canvas);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (kernel != null) {
            // Moves the kernel to None and then to RefreshFinish, so the release finishes without
            // entering a refreshing state.
            kernel.setState(RefreshState.None);
            kernel.setState(RefreshState.RefreshFinish);
        }
    }


}
