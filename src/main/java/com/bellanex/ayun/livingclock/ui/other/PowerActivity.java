/*
 * Shows the status of several device permissions and lets the user open the screen that grants
 * each one, next to two server-loaded lists: tutorial videos and housekeeper entries. onCreate
 * wires the buttons, builds both RecyclerView adapters over the activity's own lists, and asks
 * PowerPresenter for data by device manufacturer; the presenter answers through showPowerInitDate
 * or showPowerInitDateError. A button click records the requested permission in pendingPermission
 * before leaving for settings. state(), run on create and again from onRepeatInteractive, relabels
 * every status, requests that permission's reward once it reads as granted, and then resets
 * pendingPermission. stateAnimation runs beside it to start or close the hint animation.
 */
package com.bellanex.ayun.livingclock.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.PowerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.FooterStatus;
import unnamed.HousekeeperAdapter;
import unnamed.AutoStartPermission;
import unnamed.ActivityPowerBinding;
import unnamed.TeachingVideoAdapter;
import unnamed.BackgroundStartPermission;
import unnamed.Analytics;
import unnamed.DozePermission;
import unnamed.NotificationPermission;
import unnamed.PowerPresenter;
import unnamed.NotificationPolicyPermission;
import unnamed.PowerView;
import unnamed.SuspendedWindowPermission;
import unnamed.DeviceInfo;
import unnamed.ViewAnimator;
import unnamed.StatusCodeValidator;
import unnamed.Navigator;
import unnamed.RewardManager;
import unnamed.VendorSettingsLauncher;
import unnamed.ItemType;
import unnamed.PermissionState;
import unnamed.ToastUtil;
import unnamed.AdapterListener;
import unnamed.PowerPresenterImpl;

public class PowerActivity extends BaseActivity implements AdapterListener, PowerView {

    /**
     * Set through setPresenter in onCreate before getPowerInit is called, so it is null until
     * then.
     */
    public PowerPresenter presenter;//P层引用

    public ActivityPowerBinding binding;

    public TeachingVideoAdapter teachingVideoAdapter;//教程
    public HousekeeperAdapter housekeeperAdapter;//管家
    /**
     * showPowerInitDate refills these same list objects, which were passed to the adapters in
     * onCreate, and then calls notifyDataSetChanged.
     */
    public List<PowerBean.HousekeeperListBean> housekeeperList = new ArrayList<>();
    public List<PowerBean.TeachingVideoListBean> teachingVideoList = new ArrayList<>();

    /**
     * Holds the permission the user was last sent to grant, as one of the "MPermission_..." keys
     * set in onClickFunction; "type" is the idle value meaning no reward is waiting. state()
     * compares it against each granted permission and sets it back to "type" once that reward is
     * requested, so each request earns a reward at most once. The auto start button never sets it.
     */
    public String pendingPermission = "type";//权限完成，请求奖励等待区

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPowerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        //设置P层引用
        setPresenter(new PowerPresenterImpl(this));
        //统计
        Analytics.get().send_behavior("权限界面，打开");
        //设置点击事件
        binding.closeButton.setOnClickListener(this);
        // onClickFunction below tells these buttons apart by their view ids.
        binding.autoStartButton.setOnClickListener(this);
        binding.dozeButton.setOnClickListener(this);
        binding.suspendedWindowButton.setOnClickListener(this);
        binding.backgroundStartButton.setOnClickListener(this);
        binding.notificationButton.setOnClickListener(this);
        binding.notificationPolicyButton.setOnClickListener(this);

        // Only Vivo and Xiaomi devices show the background-start row; elsewhere it is GONE, so its
        // button cannot be tapped, though state() still relabels its status text.
        if (DeviceInfo.get().isVivo() || DeviceInfo.get().isXiaomi())
            binding.backgroundStartButton.setVisibility(View.VISIBLE);
        else
            binding.backgroundStartButton.setVisibility(View.GONE);

        //初始化教程RecyclerView
        HashMap<Integer, Integer> map = new HashMap<>();
        // Each TeachingVideoAdapter view type gets its own item layout through this map.
        map.put(TeachingVideoAdapter.TYPE_SHOW, R.layout.power_item_video_show);
        map.put(TeachingVideoAdapter.TYPE_TITLE, R.layout.power_item_video);
        map.put(TeachingVideoAdapter.TYPE_EMPTY, R.layout.power_item_empty);

        teachingVideoAdapter = new TeachingVideoAdapter(this, teachingVideoList, this);
        teachingVideoAdapter.setMultiLayout(map);

        binding.teachingVideoRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.teachingVideoRecycler.setNestedScrollingEnabled(false);
        binding.teachingVideoRecycler.setAdapter(teachingVideoAdapter);

        // Both adapters start with their footer hidden and in the loading state; loadingFinish in
        // either presenter callback ends it.
        teachingVideoAdapter.changeFooterStatus(FooterStatus.gone);
        teachingVideoAdapter.loading();

        //初始化管家RecyclerView
        housekeeperAdapter = new HousekeeperAdapter(this, R.layout.power_item_housekeeper, housekeeperList, null);

        binding.housekeeperRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.housekeeperRecycler.setNestedScrollingEnabled(false);
        binding.housekeeperRecycler.setAdapter(housekeeperAdapter);

        housekeeperAdapter.changeFooterStatus(FooterStatus.gone);
        housekeeperAdapter.loading();

        //开始权限
        presenter.getPowerInit(DeviceInfo.get().getManufacturer());
        //状态动画提醒
        stateAnimation();
        //状态描述
        state();
    }

    /**
     * Re-runs the hint animation and status labels whenever the base class calls this. Since
     * state() is where a pending permission is checked, a grant made in a settings screen is only
     * rewarded after this method or onCreate runs.
     */
    @Override
    public void onRepeatInteractive() {
        super.onRepeatInteractive();
        //状态动画提醒
        stateAnimation();
        //状态描述
        state();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClickFunction(View view) {
        super.onClickFunction(view);
        // Each permission button acts only when its permission is not yet granted. It sets
        // pendingPermission to that permission's key before opening the grant screen, so state()
        // can reward it later. Doze, notification policy and suspended window check a boolean,
        // while notification, background start and auto start compare a PermissionState with YES.
        switch (view.getId()) {
            //关闭
            case R.id.power_close:
                // Resetting to "type" drops any waiting reward before the activity closes.
                pendingPermission = "type";
                finish();
                break;
            //打开电量优化白名单
            case R.id.power_doze:
                if (!DozePermission.get().obtainState(this)) {
                    pendingPermission = "MPermission_doze";
                    DozePermission.get().obtain(this, 1005);
                }
                break;
            //打开权限悬浮窗
            case R.id.power_suspended_window:
                if (!SuspendedWindowPermission.get().obtainState(this)) {
                    pendingPermission = "MPermission_suspendedWindow";
                    SuspendedWindowPermission.get().obtain(this, 1004);
                }
                break;
            //打开权限后台弹出
            case R.id.power_background_start:
                // Background start has no obtain call; it opens the vendor permission editor and
                // shows a device-specific toast naming the switches to turn on.
                if (BackgroundStartPermission.get().obtainState(this) != PermissionState.YES) {
                    pendingPermission = "MPermission_backgroundStart";
                    if (DeviceInfo.get().isXiaomi() || DeviceInfo.get().isVivo())
                        VendorSettingsLauncher.get().openPermissionEditor(this);
                    else
                        VendorSettingsLauncher.get().openPermissionEditor(this);
                    backgroundStartToast();
                }
                break;
            //打开通知
            case R.id.power_notification:
                if (NotificationPermission.get().obtainState(this) != PermissionState.YES) {
                    pendingPermission = "MPermission_notification";
                    NotificationPermission.get().obtain(this, 1001);
                }
                break;
            //打开自启
            case R.id.power_auto_start:
                if (AutoStartPermission.get().obtainState(this) != PermissionState.YES) {
                    // Auto start leaves pendingPermission unchanged and requests its reward right
                    // after opening the settings screen, without reading the permission state
                    // again.
                    AutoStartPermission.get().obtain(this);
                    autoStartToast();
                    //奖励
                    RewardManager.get().onExchange("sqx06", RewardManager.get().callBackAward());
                }
                break;
            //通知优先级
            case R.id.power_notification_policy:
                if (!NotificationPolicyPermission.get().obtainState(this)) {
                    pendingPermission = "MPermission_notificationPolicy";
                    NotificationPolicyPermission.get().obtain(this, 1002);
                    ToastUtil.get().show_long("找闹钟伴伴，打开权限");
                }
                break;
        }
    }

    /**
     * RecyclerView事件监听
     */
    @Override
    public void onAdapterInteraction(Bundle bundle, ItemType type) {
        // HEADER carries a tutorial bean under "ListDTO" and its row position under "pos"; OTHER
        // carries the video name and path handed to the player.
        switch (type) {
            case HEADER:
                // The bean's TShowImg flag is flipped and the same row is updated with it;
                // showPowerInitDate starts every tutorial item with the flag true.
                PowerBean.TeachingVideoListBean eventBean = (PowerBean.TeachingVideoListBean)
                        bundle.getSerializable("ListDTO");
                if (eventBean.isTShowImg())
                    eventBean.setTShowImg(false);
                else
                    eventBean.setTShowImg(true);
                teachingVideoAdapter.updateData(bundle.getInt("pos"), eventBean);
                break;
            //视频
            case OTHER:
                Navigator.get().
                        toActivity_player(this, bundle.getString("teachingVideoName"),
                                bundle.getString("teachingVideoPath"));
                break;
        }
    }

    /**
     * PowerView
     */

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showPowerInitDate(PowerBean output) {
        teachingVideoAdapter.loadingFinish();
        teachingVideoList.clear();
        teachingVideoList.addAll(output.getTeachingVideoList());
        // The loop indexes teachingVideoList with the output list's indices, which holds because
        // the list was cleared and filled from that output just above. Tutorial rows start with
        // TShowImg true and housekeeper rows below with HShowImg false.
        if (StatusCodeValidator.check_complex(output.getTeachingVideoList())) {
            for (int i = 0; i < output.getTeachingVideoList().size(); i++) {
                teachingVideoList.get(i).setTShowImg(true);
            }
        }
        teachingVideoAdapter.notifyDataSetChanged();

        housekeeperAdapter.loadingFinish();
        housekeeperList.clear();
        housekeeperList.addAll(output.getHousekeeperList());
        if (StatusCodeValidator.check_complex(output.getHousekeeperList())) {
            for (int i = 0; i < output.getHousekeeperList().size(); i++) {
                housekeeperList.get(i).setHShowImg(false);
            }
        }
        housekeeperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPowerInitDateError(int httpStatus, Throwable throwable, String code, String msg) {
        // On failure both adapters leave the loading state, while their lists keep whatever they
        // held before.
        teachingVideoAdapter.loadingFinish();
        housekeeperAdapter.loadingFinish();
    }

    @Override
    public void setPresenter(@NonNull PowerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 动画提醒
     */
    private void stateAnimation() {
        // Checks run in a fixed order, and the first missing permission starts the hint animation
        // and returns; only when all pass is the animation closed. For notification and background
        // start only a NO state counts as missing, so any other non-YES state does not start it.
        if (!DozePermission.get().obtainState(this)) {
            ViewAnimator.get().start(binding.stateHintView);
            return;
        }
        if (!NotificationPolicyPermission.get().obtainState(this)) {
            ViewAnimator.get().start(binding.stateHintView);
            return;
        }
        if (NotificationPermission.get().obtainState(this) == PermissionState.NO) {
            ViewAnimator.get().start(binding.stateHintView);
            return;
        }
        if (BackgroundStartPermission.get().obtainState(this) == PermissionState.NO) {
            ViewAnimator.get().start(binding.stateHintView);
            return;
        }
        if (!SuspendedWindowPermission.get().obtainState(this)) {
            ViewAnimator.get().start(binding.stateHintView);
            return;
        }
        ViewAnimator.get().close(binding.stateHintView, false);
    }

    /**
     * 状态描述
     */
    private void state() {
        // "正常" marks a granted permission and "未开启" a missing one. A granted branch requests the
        // reward only when pendingPermission names that same permission, then clears it.
        if (DozePermission.get().obtainState(this)) {
            binding.dozeState.setText("正常");
            binding.dozeState.setTextColor(getResources().getColor(R.color.power_granted));
            if (pendingPermission.equals("MPermission_doze")) {
                //奖励
                RewardManager.get().onExchange("sqx01", RewardManager.get().callBackAward());
                pendingPermission = "type";
            }
        } else {
            binding.dozeState.setText("未开启");
            binding.dozeState.setTextColor(getResources().getColor(R.color.alert_red));
        }

        if (SuspendedWindowPermission.get().obtainState(this)) {
            binding.suspendedWindowState.setText("正常");
            binding.suspendedWindowState.setTextColor(getResources().getColor(R.color.power_granted));
            if (pendingPermission.equals("MPermission_suspendedWindow")) {
                //奖励
                RewardManager.get().onExchange("sqx02", RewardManager.get().callBackAward());
                pendingPermission = "type";
            }
        } else {
            binding.suspendedWindowState.setText("未开启");
            binding.suspendedWindowState.setTextColor(getResources().getColor(R.color.alert_red));
        }

        // Background start and notification have a third outcome beyond YES and NO, labelled "设置"
        // in the setting colour, and it never triggers a reward.
        if (BackgroundStartPermission.get().obtainState(this) == PermissionState.YES) {
            binding.backgroundStartState.setText("正常");
            binding.backgroundStartState.setTextColor(getResources().getColor(R.color.power_granted));

            if (pendingPermission.equals("MPermission_backgroundStart")) {
                //奖励
                RewardManager.get().onExchange("sqx03", RewardManager.get().callBackAward());
                pendingPermission = "type";
            }
        } else if (BackgroundStartPermission.get().obtainState(this) == PermissionState.NO) {
            binding.backgroundStartState.setText("未开启");
            binding.backgroundStartState.setTextColor(getResources().getColor(R.color.alert_red));
        } else {
            binding.backgroundStartState.setText("设置");
            binding.backgroundStartState.setTextColor(getResources().getColor(R.color.power_setting));
        }

        if (NotificationPermission.get().obtainState(this) == PermissionState.YES) {
            binding.notificationState.setText("正常");
            binding.notificationState.setTextColor(getResources().getColor(R.color.power_granted));
            if (pendingPermission.equals("MPermission_notification")) {
                //奖励
                RewardManager.get().onExchange("sqx04", RewardManager.get().callBackAward());
                pendingPermission = "type";
            }
        } else if (NotificationPermission.get().obtainState(this) == PermissionState.NO) {
            binding.notificationState.setText("未开启");
            binding.notificationState.setTextColor(getResources().getColor(R.color.alert_red));
        } else {
            binding.notificationState.setText("设置");
            binding.notificationState.setTextColor(getResources().getColor(R.color.power_setting));
        }


        if (NotificationPolicyPermission.get().obtainState(this)) {
            binding.notificationPolicyState.setText("正常");
            binding.notificationPolicyState.setTextColor(getResources().getColor(R.color.power_granted));
            if (pendingPermission.equals("MPermission_notificationPolicy")) {
                //奖励
                RewardManager.get().onExchange("sqx05", RewardManager.get().callBackAward());
                pendingPermission = "type";
            }
        } else {
            binding.notificationPolicyState.setText("未开启");
            binding.notificationPolicyState.setTextColor(getResources().getColor(R.color.alert_red));
        }
    }

    /**
     * 提示框
     */
    private void autoStartToast() {
        String text;
        // Huawei gets its own wording about automatic management; every other device gets the
        // prompt to turn on auto start.
        if (DeviceInfo.get().isHUAWEI()) {
            text = "关闭自动管理，允许自启和后台活动";
        } else {
            text = "找闹钟伴伴，打开自启动";
        }
        ToastUtil.get().show_long(text);
    }

    /**
     * 提示框
     */
    private void backgroundStartToast() {
        // The two checks are independent ifs, so a device reporting neither brand gets no toast.
        if (DeviceInfo.get().isXiaomi()) {
            ToastUtil.get().show_long("勾选：锁屏显示、后台弹出、悬浮窗；媒体音量控制");
        }
        if (DeviceInfo.get().isVivo()) {
            ToastUtil.get().show_long("打开：锁屏显示、悬浮窗、后台弹出");
        }
    }


}
