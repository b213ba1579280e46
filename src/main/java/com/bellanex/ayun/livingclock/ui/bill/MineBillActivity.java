/*
 * Shows the bill screen as three record fragments (recharge, diamond and coin) in a pager linked
 * to a tab layout. It also sends an analytics event when the screen opens and when the back button
 * closes it.
 */
package com.bellanex.ayun.livingclock.ui.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bellanex.ayun.livingclock.R;

import pers.ayun.android_ui.page.PagerUI;

import unnamed.Analytics;
import unnamed.CoinRecordFragment;
import unnamed.DiamondRecordFragment;
import unnamed.MineBillBinding;
import unnamed.RechargeRecordFragment;

/**
 * 个人中心-账单
 *
 */

public class MineBillActivity extends PagerUI {

    @Override
    public void onClickFunction(View v) {
        super.onClickFunction(v);
        // super handles the shared clicks first; only the back button is acted on here, and it
        // logs the event before finishing.
        if (v.getId() == R.id.back_button) {
            Analytics.get().send_behavior("账单界面，关闭");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineBillBinding viewBinding = MineBillBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        Analytics.get().send_behavior("账单界面，打开");


        //给ViewPager安排适配器 分页
        int count = 3;
        // Pages are added in this order, and count and the tab label array follow the same order,
        // so adding or moving a page means changing all three together.
        setPageItem(fragmentStarter(new RechargeRecordFragment()));
        setPageItem(fragmentStarter(new DiamondRecordFragment()));
        setPageItem(fragmentStarter(new CoinRecordFragment()));
        String[] tabLabelArr = new String[]{"充值记录", "钻石记录", "金币记录"};
        setPagerAdapter(viewBinding.viewPager, count, tabLabelArr);
        // The tabs are bound to the same pager only after its adapter has been installed.
        setTabLayout(viewBinding.tabLayout, viewBinding.viewPager);

        viewBinding.backButton.setOnClickListener(this);
    }


}
