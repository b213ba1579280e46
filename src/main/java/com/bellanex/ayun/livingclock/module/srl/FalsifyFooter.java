package com.bellanex.ayun.livingclock.module.srl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 伪装尾(底)
 */
public class FalsifyFooter extends FalsifyAbstract implements RefreshFooter {
    /**
     * Delegates with null attributes, and the two-argument form passes a default style of 0.
     */
    public FalsifyFooter(Context context) {
        this(context, null);
    }

    public FalsifyFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    //作用是去掉底部刷新
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
        // With auto load-more disabled, scrolling to the bottom does not start a load-more by
        // itself.
        kernel.getRefreshLayout().setEnableAutoLoadMore(false);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        // The kernel is only a sign that onInitialized has run, and closing goes through the
        // layout that was passed in.
        if (kernel != null) {
            refreshLayout.closeHeaderOrFooter();
        }
    }
}
