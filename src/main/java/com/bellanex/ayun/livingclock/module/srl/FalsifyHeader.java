package com.bellanex.ayun.livingclock.module.srl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 伪装头
 */
public class FalsifyHeader extends FalsifyAbstract implements RefreshHeader {
    public FalsifyHeader(Context context) {
        this(context, null);
    }

    public FalsifyHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        // The kernel check only confirms that initialization has happened, and the close call
        // itself goes through refreshLayout.
        if (kernel != null) {
            refreshLayout.closeHeaderOrFooter();
        }
    }
}
