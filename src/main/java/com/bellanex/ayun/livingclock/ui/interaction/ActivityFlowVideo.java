/*
 * Hosts two content widgets from WidgetManager as tabbed pages of a ViewPager. The "draw" widget
 * is page 0 and the "grid" widget is page 1. onCreate keeps the screen on, installs a
 * FlowVideoPresenter and, when the "expand" extra passes the check, asks the presenter for an
 * exchange. The presenter calls showExchangeDate back with the user info on success and
 * showExchangeError on failure. createRepeat builds the pager and picks the starting tab from
 * "flowTag". Back and onDestroy both check the two widgets.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bytedance.sdk.dp.IDPWidget;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;

import pers.ayun.original_com.act.BaseFragmentActivity;

import unnamed.ActivityFlowVideoBinding;
import unnamed.FlowVideoPresenter;
import unnamed.FlowVideoPresenterContract;
import unnamed.FlowVideoView;
import unnamed.Logger;
import unnamed.ScreenTimeout;
import unnamed.StatusCodeValidator;
import unnamed.UserManager;
import unnamed.WidgetManager;

public class ActivityFlowVideo extends BaseFragmentActivity implements FlowVideoView {
    public ActivityFlowVideoBinding binding;
    public FlowVideoPresenterContract presenter;
    /**
     * Each widget supplies the fragment for its own page, and both widgets are destroyed in
     * onDestroy.
     */
    public IDPWidget drawWidget, gridWidget;
    public Fragment[] fragments;
    public String[] titles;
    public WidgetManager widgetManager;

    private void createRepeat() {
        widgetManager = WidgetManager.get();
        //获取Widget对象
        drawWidget = widgetManager.getIDPWidget_draw();
        gridWidget = widgetManager.getIDPWidget_grid();

        //添加Fragment到界面
        titles = new String[]{"休息一会", "先看看"};
        // Fragments and titles are parallel arrays, so index 0 pairs "休息一会" with the draw widget
        // and index 1 pairs "先看看" with the grid widget.
        fragments = new Fragment[]{
                drawWidget.getFragment(),
                gridWidget.getFragment()};
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            // Returning null means the adapter adds nothing to the activity's saved state.
            @Override
            public Parcelable saveState() {
                return null;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Only "draw" and "grid" change the page; any other tag, or none, leaves the pager on its
        // default first page.
        String tag = getIntent().getStringExtra("flowTag");
        if (tag != null) {
            setTagCon(tag);
        }
    }

    private void setTagCon(String tag) {
        switch (tag) {
            case "draw":
                binding.viewPager.setCurrentItem(0);
                break;
            case "grid":
                binding.viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while either widget reports that it cannot go back.
        if (gridWidget != null && !gridWidget.canBackPress()) return;
        if (drawWidget != null && !drawWidget.canBackPress()) return;
        //两个Widget都存在时才执行返回
        if (gridWidget != null && drawWidget != null)
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //屏幕工具
        ScreenTimeout.wakeAndKeepOn(this);

        super.onCreate(savedInstanceState);
        binding = ActivityFlowVideoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The presenter must be set before the exchange call below, which uses the presenter
        // field.
        setPresenter(new FlowVideoPresenter(this));
        if (StatusCodeValidator.check(getIntent().getStringExtra("expand"))) {
            String exchangeId = getIntent().getStringExtra("expand");
            presenter.onExchange(exchangeId, 1);
        }

        // The pager is built after the exchange request is issued.
        createRepeat();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //资源释放
        if (gridWidget != null) gridWidget.destroy();
        if (drawWidget != null) drawWidget.destroy();
    }

    @Override
    public void onRepeatInteractive() {
        super.onRepeatInteractive();
    }

    @Override
    public void onResume() {

        //屏幕工具
        ScreenTimeout.keepOnFor(this, 300000);

        super.onResume();
    }

    @Override
    public void showExchangeDate(EventChangeBean eventChangeBean) {
        // Success result of the exchange: the returned user info is handed to UserManager.
        UserManager.get().initUser(eventChangeBean.getUserInfo());
    }

    @Override
    public void showExchangeError(int httpStatus, Throwable throwable, String code, String msg) {
        // Exchange failures are only logged, and the screen stays as it is.
        Logger.d("httpStatus:" + httpStatus + ", throwable:" + throwable + ", code:" + code + ", msg:" + msg);
    }

    @Override
    public void setPresenter(@NonNull FlowVideoPresenterContract contract) {
        this.presenter = contract;
    }
}
