/*
 * Full-screen alarm screen that plays the alarm's video on an OpenGL surface, passes each frame
 * through FaceSwapEngine, replays it up to the alarm's loop count, and finishes on close, snooze,
 * last completion or a five-minute timer. onCreate sets up the view binding and the presenter,
 * then createDataAndPlay builds the alarm from the launching intent and resolves and validates the
 * video address. On the first launch it also sets up the accelerometer, renderer and timer.
 * Playback only begins in onDrawFrame after more than 15 sensor callbacks, and each completion
 * goes to startPlaying. The fields enterFlag, launchState and playCount carry state between these
 * paths, and the lifecycle methods release the player, sensor, vibrator and timer through
 * AlarmHelper.
 */
package com.bellanex.ayun.livingclock.ui.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.TooltipBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import pers.ayun.android_ui.view.view.SlideButton;
import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityFpAlarmBinding;
import unnamed.AlarmHelper;
import unnamed.AlarmPresenter;
import unnamed.AlarmPresenterImpl;
import unnamed.AlarmView;
import unnamed.DefaultUrls;
import unnamed.FaceSwapEngine;
import unnamed.GestureEnterCallback;
import unnamed.GestureNavigator;
import unnamed.GlVersionHelper;
import unnamed.HelpDialog;
import unnamed.Logger;
import unnamed.PlayAddressProvider;
import unnamed.PreferenceStore;
import unnamed.RewardManager;
import unnamed.ScreenTimeout;
import unnamed.StatusCodeValidator;
import unnamed.ToastUtil;
import unnamed.VideoRenderer;
import unnamed.WidgetManager;

/**
 * Acts as the presenter's view, the slide button listener, the renderer callback and the
 * accelerometer listener at once.
 */
public class FPAlarmActivity extends BaseActivity implements AlarmView, SlideButton.OnCheckedListener, VideoRenderer.Callback, SensorEventListener {
    public ActivityFpAlarmBinding binding;
    public AlarmPresenter presenter;
    public AlarmsEntity alarmsEntity;
    public VideoRenderer videoPlayer;
    public SensorManager sensorManager;
    public Sensor sensor;
    public Vibrator vibrator;
    /**
     * Counts the play in progress, starting at 1. For example, with a loop count of 3, completions
     * move it 1→2 and 2→3, and the third completion finishes the activity. A loop count of 1 or
     * less finishes after the first play.
     */
    public int playCount = 1;// 已播放次数，与循环次数比较
    /**
     * Set to 1 only by the gesture callback registered in onCreate. After that, a repeat launch
     * finishes the activity, and the timer stops finishing it.
     */
    public int enterFlag = 0;// 1=已通过手势进入换脸界面
    /**
     * Stays 0 on the first pass. It becomes 1 on a repeat launch, which skips sensor, player and
     * error-view setup, and -1 after the gesture.
     */
    public int launchState = 0;// 0=第一次 1=第二次 -1=回家拉
    /**
     * Stays empty until showTooltipClock fills it; the help dialog opens only once
     * StatusCodeValidator accepts the value.
     */
    public String tooltip = "";// tooltip
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Goes from 0 to 1 once, so onDrawFrame starts playback only a single time.
     */
    public int playStarted = 0;// onDrawFrame 是否第一次开始业务
    /**
     * Incremented by every accelerometer event and never reset; onDrawFrame waits for it to pass
     * 15.
     */
    public int sensorCount = 0;// 传感器回调次数

    @Override
    public void onResume() {
        // Keeps the screen on for 300000 ms (5 minutes), the same span as the self-destruct timer.
        ScreenTimeout.keepOnFor(this, 300000);
        super.onResume();
        Logger.d("Alarm唤醒逻辑：弹出");
        if (videoPlayer != null) {
            videoPlayer.onResume();
        }
        // The listener is registered again on each resume. sensorManager stays null if the first
        // call to createDataAndPlay returned early.
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause, onStop and onDestroy all run the same teardown, so leaving the foreground
        // already releases the player and the sensor listener.
        AlarmHelper.get().destroy(videoPlayer, sensorManager, this);
        AlarmHelper.get().vibratorCancel(vibrator);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only onStop and onDestroy cancel the timer; onRepeatInteractive schedules it again.
        AlarmHelper.get().taskCancel(timerTask, timer);
        AlarmHelper.get().destroy(videoPlayer, sensorManager, this);
        AlarmHelper.get().vibratorCancel(vibrator);
    }

    @Override
    public void onRepeatInteractive() {
        Logger.d("Alarm唤醒逻辑：第二次启动 " + enterFlag);
        // On a repeat launch before the gesture, data is rebuilt with launchState 1 so the sensor
        // and player are not created a second time; the timer that onStop cancelled starts again.
        // After the gesture (enterFlag 1), the activity just finishes.
        if (enterFlag == 0) {
            launchState = 1;
            createDataAndPlay();
            if (timerTask != null) {
                taskFinish();
            }
        }
        if (enterFlag == 1) {
            finish();
        }
    }

    // 数据与播放器逻辑

    /**
     * 生成数据和启动播放器
     */
    private void createDataAndPlay() {
        // Built only once, so a repeat launch reuses the existing alarm rather than reading the
        // new intent.
        if (alarmsEntity == null) {
            alarmsEntity = AlarmHelper.get().initAlarmsEntity(this, getIntent());
        }
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        String videoAddress;
        if (alarmsEntity != null) {
            // Any address without "http" in it is treated below as a local file path.
            videoAddress = PlayAddressProvider.get().playAddressMachining(alarmsEntity);
            Logger.d("换脸播放资源：" + videoAddress);
            // 1) 判断拿到的对象是否合法
            if (!StatusCodeValidator.check(videoAddress)) {
                // On an invalid address the method returns before the sensor, player and timer are
                // set up, so nothing plays.
                dataNull();
                return;
            }
            // 2) 验证安全性，如果是本地视频判断是否存在，不存在播放默认视频
            if (!videoAddress.contains("http")) {
                File videoFile = new File(videoAddress);
                if (!videoFile.exists()) {// 这意味着是自定义换脸视频丢失
                    ToastUtil.get().show_center("自定义闹钟音视频资源丢失，请重新设置铃声");
                    // 播放默认视频
                    videoAddress = PlayAddressProvider.get().playAddressDefault(alarmsEntity.getType());
                }
            }
            // 3) 验证修改数据
            if (AlarmHelper.get().updateAlarmEntity(alarmsEntity)) {
                presenter.editClock(alarmsEntity);
            }
            // 4) 准备开播
            playCount = 1;// 表示第一次设置播放
            // 执行
            if (launchState == 0) {// launchState==1表示第二次了不必再初始化
                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // GLSurfaceView requires the client version to be set before setRenderer, so this
                // order must stay.
                binding.surfaceView.setEGLContextClientVersion(GlVersionHelper.getSupportGLVersion(this));// 设置 OpenGL ES 版本
                // 创建播放引擎
                videoPlayer = new VideoRenderer(this, videoAddress, binding.surfaceView, this);
                // 播放控制
                binding.surfaceView.setRenderer(videoPlayer);
                // Frames are drawn only when a render is requested, not continuously.
                binding.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                // face control
                FaceSwapEngine.getInstance().setGlSurfaceView(binding.surfaceView);
                // 单个媒体播放完毕监听
                videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each finished play goes to startPlaying, which either replays the video
                        // or finishes the activity.
                        startPlaying();
                    }
                });
                // 任务 - 唤醒超过5分钟没关则自杀
                taskFinish();
            }
            // Volume and vibration are applied on every call, including a repeat launch.
            AlarmHelper.get().volumeAndVibrate(this, alarmsEntity.getIsOpenAll(), alarmsEntity.getVolume(), vibrator, alarmsEntity.getIsShock());
            RewardManager.get().onExchange("nzxq1", RewardManager.get().callBackAward());// 启动成功
        } else {
            dataNull();
        }
    }

    /**
     * On the first launch, shows the error view, reports failure and hands over to
     * AlarmHelper.dateNull; on a repeat launch, only vibrateNote runs.
     */
    private void dataNull() {
        Logger.d("Alarm唤醒逻辑：数据没接收到");
        if (launchState == 0) {// 第二次不必再操作UI了
            AlarmHelper.get().resError(binding.errorView);
            RewardManager.get().onExchange("kyk05", null);// 启动失败
            AlarmHelper.get().dateNull(this);
        }
        AlarmHelper.get().vibrateNote(vibrator);
    }

    /**
     * 为UI区本初化
     */
    @SuppressLint("SetTextI18n")
    private void loadData() {
        // Runs after createDataAndPlay in onCreate, so alarmsEntity is already resolved; when it
        // is null, an error name is shown and the snooze control is hidden.
        if (alarmsEntity != null) {
            // 动态/固定时间显示切换
            if (alarmsEntity.getType() == 1) {// 固定时间显示
                binding.timeText.setText(alarmsEntity.getTime());
            } else {
                // Types other than 1 show the date and the time, separated by a space.
                binding.timeText.setText(alarmsEntity.getDate() + " " + alarmsEntity.getTime());
            }
            binding.nameText.setText(alarmsEntity.getName());
            AlarmHelper.get().dialog(this, this, alarmsEntity.getIsOpenAll());
        } else {
            binding.nameText.setText("多媒体资源错误");
            binding.sleepLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 功能区显示/隐藏
     * 1=显示 2=隐藏，均带渐变动画
     */
    private void setMask(int val) {
        // Values other than 1 and 2 do nothing; both branches animate for 500 ms.
        switch (val) {
            case 1:
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(500);
                binding.maskLayout.startAnimation(fadeIn);
                binding.maskLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(500);
                binding.maskLayout.startAnimation(fadeOut);
                binding.maskLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 循环播放，达到循环次数后结束
     */
    private void startPlaying() {
        // Restarts the same player rather than building a new one.
        if (playCount < alarmsEntity.getCirculate()) {
            playCount++;
            videoPlayer.playMedia();
        } else {
            // On the last completion the function area is shown and the activity finishes.
            setMask(1);
            RewardManager.get().onExchange("nzxq2", RewardManager.get().callBackAward());
            Logger.d("死亡，循环监听");
            finish();
        }
    }

    /**
     * 倒计时自毁模块
     */
    private void taskFinish() {
        // The previous task and Timer are cancelled first, so a reschedule leaves no stale Timer
        // thread.
        AlarmHelper.get().taskCancel(timerTask, timer);
        // Timer runs the task on its own thread, so the body is posted to the UI thread before it
        // touches the player or calls finish.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // 定时执行的代码（5分钟后执行）
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("死亡，倒计时死亡:" + enterFlag);
                        // With no player or media player left, the activity finishes
                        // unconditionally.
                        if (videoPlayer == null || videoPlayer.getMediaPlayer() == null) {
                            finish();
                        } else {
                            Logger.d("死亡，倒计时死亡:" + videoPlayer.getMediaPlayer().isPlaying());
                            // If the video is not playing and the gesture has not happened, the
                            // activity finishes. If the gesture has happened, nothing is done and
                            // no new timer is set.
                            if (enterFlag != 1 && !videoPlayer.getMediaPlayer().isPlaying()) {
                                finish();
                            }
                            // While the video is still playing, another 5-minute check is
                            // scheduled.
                            if (videoPlayer.getMediaPlayer().isPlaying()) {// 仍在播放则重新计时
                                taskFinish();
                            }
                        }
                    }
                });
            }
        };
        timer = new Timer();
        // Fires once after 300000 ms (5 minutes); repeats come only from the reschedule above.
        timer.schedule(timerTask, 300000L);
    }
    // VideoRenderer.Callback

    @Override
    public void onSurfaceCreated() {
        Logger.d("onDrawFrame:onSurfaceCreated");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public int onDrawFrame(int videoTextureId, int videoWidth, int videoHeight, float[] mvpMatrix, long timeStamp) {
        Logger.d("onDrawFrame:start=>" + playStarted);
        if (playStarted == 0) {
            // Playback waits for at least 16 accelerometer events; once the count has passed 15 it
            // stays there, so the check is only reached while playStarted is 0.
            if (sensorCount > 15) {
                videoPlayer.playMedia();
                playStarted = 1;
            }
        }
        // Every frame, even before playback starts, goes through FaceSwapEngine, and its return
        // value goes back to the renderer.
        return FaceSwapEngine.getInstance().renderSwapFaceRGB(videoTextureId, videoPlayer.textureMatrix, DefaultUrls.faceSource);
    }

    @Override
    public void onSurfaceDestroy() {

    }

    @Override
    public void onLoadVideoError(String detail) {
        // The error handling touches views, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d("Alarm唤醒逻辑：onDrawFrame：" + detail);
                AlarmHelper.get().resError(binding.errorView);
                setMask(1);
                AlarmHelper.get().vibratorCancel(vibrator);
                AlarmHelper.get().destroy(videoPlayer, sensorManager, FPAlarmActivity.this);
                RewardManager.get().onExchange("kyk05", null);// 绘制失败
            }
        });
    }

    // SlideButton.OnCheckedListener

    @Override
    public void onCheckedChange(boolean toggleOn) {
        // Only sliding to the on state acts; sliding back is ignored.
        if (toggleOn) {
            if (alarmsEntity != null) {
                // The lid is passed as a string built by concatenation.
                AlarmHelper.get().closeAlarm(this, alarmsEntity.getTime(), "" + alarmsEntity.getLid());
            }
            RewardManager.get().onExchange("kyk02", null);//关闭按钮
            Logger.d("死亡，closeAlarm");
            finish();
        }
    }

    // 数据与END

    @Override
    public void onDestroy() {
        // The same teardown already ran in onPause and onStop, so these calls repeat on objects
        // that were already released.
        AlarmHelper.get().destroy(videoPlayer, sensorManager, this);
        super.onDestroy();
        AlarmHelper.get().taskCancel(timerTask, timer);
        // kyk04 is reported on every destroy, including after close or snooze, which report their
        // own codes first.
        RewardManager.get().onExchange("kyk04", null);
        AlarmHelper.get().vibratorCancel(vibrator);
    }

    /**
     * 点击控制事件综合
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickFunction(View view) {
        // Dispatches by view id; the listeners are registered in onCreate.
        switch (view.getId()) {
            case R.id.maskToggle:
                setMask(1);
                break;
            case R.id.maskLayout:
                setMask(2);
                break;
            case R.id.tooltipButton:
                if (StatusCodeValidator.check(tooltip)) {
                    HelpDialog.createShow(this, tooltip, "换脸答疑");
                }
                break;
            case R.id.sleepLayout://sleep
                // Snoozes first, then hands over to GestureNavigator; the activity finishes only
                // when its onEnter callback fires.
                AlarmHelper.get().sleep(this, alarmsEntity);
                RewardManager.get().onExchange("kyk03", null);// 暂停
                Logger.d("死亡，sleep");
                GestureNavigator.get().activityFlowVideo_direct(this, "draw", new GestureEnterCallback() {
                    @Override
                    public void onEnter() {
                        finish();
                    }
                }, "");
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Logger.d("onDrawFrame:onSensorChanged");
        // Only the number of events matters; the sensor values are ignored.
        sensorCount++;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger.d("onDrawFrame:onAccuracyChanged");
    }

    // 以下是presenter层

    @Override
    public void setPresenter(@NonNull AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTooltipClock(TooltipBean bean) {
        // Each tooltip response replaces the previous text.
        tooltip = bean.getContent();
    }

    @Override
    public void showTooltipClockError(int httpStatus, Throwable throwable, String code, String msg) {

    }

    @Override
    public void showEditClock(AlarmsEntity bean) {
        // Both the success and the error result go to editAlarmsEntity; only the boolean flag
        // differs.
        AlarmHelper.get().editAlarmsEntity(this, bean, true);
    }

    @Override
    public void showEditClockError(int httpStatus, Throwable throwable, String code, String msg, AlarmsEntity bean) {
        AlarmHelper.get().editAlarmsEntity(this, bean, false);
    }

    // 组件生命周期

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wakes the screen before super.onCreate, as the first step of the alarm.
        ScreenTimeout.wakeAndKeepOn(this);
        super.onCreate(savedInstanceState);
        binding = ActivityFpAlarmBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The presenter must exist before createDataAndPlay, which may call presenter.editClock.
        setPresenter(new AlarmPresenterImpl(this));
        createDataAndPlay();
        // The tooltip arrives later through showTooltipClock, so a tap before then shows no
        // dialog.
        presenter.getTooltip("changeFaceToolTip");
        loadData();
        binding.slideButton.setOnCheckedListener(this);
        binding.slideButton.setSmallCircleModel(getResources().getColor(R.color.alert_red), getResources().getColor(R.color.color_slide_on));
        binding.sleepLayout.setOnClickListener(this);
        binding.maskLayout.setVisibility(View.GONE);
        binding.maskLayout.setOnClickListener(this);
        binding.maskToggle.setOnClickListener(this);
        binding.tooltipButton.setOnClickListener(this);
        // The gesture sets enterFlag 1 and launchState -1, which changes both onRepeatInteractive
        // and the timer's decision.
        AlarmHelper.get().flowVideo_gesture(this, binding.maskLayout, new GestureEnterCallback() {
            @Override
            public void onEnter() {
                enterFlag = 1;
                launchState = -1;
            }
        });
        // Each of the three progress bars starts from its own stored ratio key.
        AlarmHelper.get().parameterProgress_b(binding.progressB, binding.progressBLabel, PreferenceStore.get().getI("RatioProgressB"));
        AlarmHelper.get().parameterProgress_r(binding.progressR, binding.progressRLabel, PreferenceStore.get().getI("RatioProgressR"));
        AlarmHelper.get().parameterProgress_g(binding.progressG, binding.progressGLabel, PreferenceStore.get().getI("RatioProgressG"));
        // 数据初始化
        WidgetManager.get().init();
    }
}
