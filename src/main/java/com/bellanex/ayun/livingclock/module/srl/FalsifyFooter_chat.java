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
public class FalsifyFooter_chat extends FalsifyAbstract implements RefreshFooter {
    public FalsifyFooter_chat(Context context) {
        this(context, null);
    }

    public FalsifyFooter_chat(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Unlike FalsifyFooter, it does not call setEnableAutoLoadMore, so the layout's own
        // setting still applies.
        this.kernel = kernel;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        // Skipped before onInitialized has supplied a kernel. Otherwise the layout closes
        // whichever of header or footer is open.
        if (kernel != null) {
            refreshLayout.closeHeaderOrFooter();
        }
    }
}
