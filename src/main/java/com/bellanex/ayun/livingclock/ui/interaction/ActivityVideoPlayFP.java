/*
 * Plays the video named by the "adds" intent extra on a GLSurfaceView. Its VideoRenderer passes
 * each frame's texture to onDrawFrame, and FaceSwapEngine's result texture id is returned from
 * there. onCreate sets up the views, asks TooltipPresenter for the "changeFaceToolTip" text, and
 * calls setPlay only when the extra passes StatusCodeValidator. setPlay creates the renderer,
 * looks up the accelerometer and wires three seek bars whose values go to the engine and to
 * PreferenceStore. The lifecycle methods pause and resume the renderer and sensor listener only
 * after setPlay has set both fields, and the tooltip text arrives later through showTooltipClock.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.TooltipBean;

import java.io.File;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityVideoPlayFpBinding;
import unnamed.Analytics;
import unnamed.DefaultUrls;
import unnamed.FaceSwapEngine;
import unnamed.GestureEnterCallback;
import unnamed.GestureNavigator;
import unnamed.GlVersionHelper;
import unnamed.Logger;
import unnamed.ParFaceManager;
import unnamed.PreferenceStore;
import unnamed.ScreenHelper;
import unnamed.StatusCodeValidator;
import unnamed.HelpDialog;
import unnamed.TooltipPresenter;
import unnamed.TooltipPresenterImpl;
import unnamed.TooltipView;
import unnamed.VideoRenderer;

public class ActivityVideoPlayFP extends BaseActivity implements VideoRenderer.Callback, SensorEventListener, TooltipView {
    /**
     * Starts at 0; the first onDrawFrame call starts playback and sets it to 1, so playMedia is
     * not called again on every frame.
     */
    public int playbackStage = 0;
    public ActivityVideoPlayFpBinding viewBinding;
    //播放视频
    public String videoPath;
    /**
     * Deleted, if it exists, before each playMedia call in onDrawFrame and on the play button;
     * while it is null those deletes are skipped.
     */
    public File tempVideoFile;

    public VideoRenderer videoRenderer;
    public TooltipPresenter presenter;
    public SensorManager sensorManager;
    public Sensor sensor;
    //***************显示提示框内容*******************************
    public String tooltipContent = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenHelper.get().onLightScreen(this);
        viewBinding = ActivityVideoPlayFpBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        // The presenter field is assigned through setPresenter, so this call must come before the
        // getTooltip request on the next line.
        setPresenter(new TooltipPresenterImpl(this));
        presenter.getTooltip("changeFaceToolTip");

        Intent intent = getIntent();

        viewBinding.titleText.setSelected(true);
        if (StatusCodeValidator.check(intent.getStringExtra("name"))) {
            viewBinding.titleText.setText(intent.getStringExtra("name"));
        }


        viewBinding.closeButton.setOnClickListener(this);
        viewBinding.playButton.setOnClickListener(this);
        viewBinding.helpButton.setOnClickListener(this);

        // Without a valid "adds" extra setPlay never runs, so videoRenderer and sensorManager stay
        // null and the lifecycle methods below skip them.
        if (StatusCodeValidator.check(intent.getStringExtra("adds"))) {
            videoPath = intent.getStringExtra("adds");
            Logger.d("照片换脸-播放资源:" + videoPath + "---" + ParFaceManager.get().getParFaceId());
            viewBinding.errorView.setVisibility(View.GONE);
            setPlay();
        }

        //创建手势导航
        GestureNavigator.get().activityFlowVideo_gesture(this, viewBinding.surfaceView, "draw", new GestureEnterCallback() {
            @Override
            public void onEnter() {
                ActivityVideoPlayFP.this.finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setPlay() {
        // Only the default accelerometer is looked up here; it is registered in onResume and
        // removed in onPause and onDestroy.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // GLSurfaceView needs the client version set before setRenderer and the render mode set
        // after it, so these calls keep this order.
        viewBinding.surfaceView.setEGLContextClientVersion(GlVersionHelper.getSupportGLVersion(this));
        videoRenderer = new VideoRenderer(this, videoPath, viewBinding.surfaceView, this);
        viewBinding.surfaceView.setRenderer(videoRenderer);
        // In WHEN_DIRTY mode a frame is drawn only when requestRender is called, not in a
        // continuous loop.
        viewBinding.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        FaceSwapEngine.getInstance().setGlSurfaceView(viewBinding.surfaceView);
        // When the video ends the play button reappears with the replay image; clicking it calls
        // playMedia again and hides it.
        videoRenderer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                viewBinding.playButton.setVisibility(View.VISIBLE);
                viewBinding.playButton.setImageResource(R.drawable.fp_replay);
            }
        });

        //1.融合
        int RatioProgressR = PreferenceStore.get().getI("RatioProgressR");
        // The progress is restored before the listener is attached, so the restore fires no
        // onProgressChanged: no analytics event, engine call or re-save happens for the stored
        // value.
        viewBinding.mixSeekBar.setProgress(RatioProgressR);
        viewBinding.mixText.setText("融合 :" + RatioProgressR + "%");
        viewBinding.mixSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100, e.g. 35 becomes 0.35f for analytics and
                // FaceSwapEngine, while the raw 35 is shown and saved under "RatioProgressR" for
                // the next launch.
                float value = progress / 100.0f;
                Analytics.get().send_behavior("换脸播放视频界面，调整融合参数：" + value);
                FaceSwapEngine.getInstance().setSwapFaceMix(value);
                viewBinding.mixText.setText("融合 :" + progress + "%");
                PreferenceStore.get().save("RatioProgressR", progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        int RatioProgressG = PreferenceStore.get().getI("RatioProgressG");
        viewBinding.edgeSeekBar.setProgress(RatioProgressG);
        viewBinding.edgeText.setText("边缘 :" + RatioProgressG + "%");
        viewBinding.edgeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same scheme as the mix bar: progress 50 gives a 0.5f blur radius, and the raw 50
                // is saved under "RatioProgressG".
                float value = progress / 100.0f;
                Analytics.get().send_behavior("换脸播放视频界面，调整边缘参数：" + value);
                FaceSwapEngine.getInstance().setSwapFaceBlurRadius(value);
                viewBinding.edgeText.setText("边缘 :" + progress + "%");
                PreferenceStore.get().save("RatioProgressG", progress);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        int RatioProgressB = PreferenceStore.get().getI("RatioProgressB");
        viewBinding.sharpenSeekBar.setProgress(RatioProgressB);
        viewBinding.sharpenText.setText("锐化 :" + RatioProgressB + "%");
        viewBinding.sharpenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Same scheme again: the factor goes to setSwapFaceSharpen and the raw progress is
                // saved under "RatioProgressB".
                float value = progress / 100.0f;
                Analytics.get().send_behavior("换脸播放视频界面，调整锐化参数：" + value);
                FaceSwapEngine.getInstance().setSwapFaceSharpen(value);
                viewBinding.sharpenText.setText("锐化 :" + progress + "%");
                PreferenceStore.get().save("RatioProgressB", progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onClickFunction(View v) {
        super.onClickFunction(v);
        switch (v.getId()) {
            case R.id.playButton:
                // Replay follows the same order as the first frame in onDrawFrame: the temp file
                // is removed, then playMedia is called.
                if (tempVideoFile != null && tempVideoFile.exists()) {
                    tempVideoFile.delete();
                }
                videoRenderer.playMedia();
                viewBinding.playButton.setVisibility(View.GONE);
                break;
            case R.id.toolButton:
                finish();
                break;
            case R.id.button1:
                // tooltipContent stays empty until the tooltip request returns, so a click before
                // then opens nothing.
                if (StatusCodeValidator.check(tooltipContent)) {
                    HelpDialog.createShow(this, tooltipContent, "换脸答疑");
                }
                break;
        }
    }


    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public int onDrawFrame(int videoTextureId, int videoWidth, int videoHeight,
                           float[] mvpMatrix, long timeStamp) {

        // Only the first frame drawn removes the temp file and starts playback, because
        // playbackStage then moves to 1.
        if (playbackStage == 0) {
            if (tempVideoFile != null && tempVideoFile.exists()) {
                tempVideoFile.delete();
            }
            videoRenderer.playMedia();
            playbackStage = 1;
        }
        Logger.d("照片换脸" + "-videoTextureId：" + videoTextureId +
                "; " + "videoWidth:" + videoWidth +
                "; " + "videoHeight:" + videoHeight +
                "; " + "mvpMatrix" + mvpMatrix +
                "; " + "timeStamp:" + timeStamp);
        //渲染换脸的视频
        int texid = FaceSwapEngine.getInstance().renderSwapFaceRGB(videoTextureId, videoRenderer.textureMatrix, DefaultUrls.faceSource);
        Logger.d("照片换脸" + "-texid: " + texid);
        return texid;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public void onLoadVideoError(String msg) {
        // The changes are posted with runOnUiThread so they run on the main thread, whichever
        // thread reports the error; the surface is hidden and errorView is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.errorView.setVisibility(View.VISIBLE);
                viewBinding.surfaceView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSurfaceDestroy() {
        Logger.d("照片换脸-画面质量差");
    }

    @Override
    public void onDestroy() {
        // Both fields are only set in setPlay, so this check skips cleanup when no video was
        // loaded.
        if (videoRenderer != null && sensorManager != null) {
            videoRenderer.onPause();
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The renderer is paused and the sensor released before super.onPause; onResume does the
        // reverse after super.onResume.
        if (videoRenderer != null && sensorManager != null) {
            videoRenderer.onPause();
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoRenderer != null && sensorManager != null) {
            videoRenderer.onResume();
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void showTooltipClock(TooltipBean bean) {
        // Keeps the fetched help text for the help dialog; the error callback leaves it empty.
        tooltipContent = bean.getContent();
    }

    @Override
    public void showTooltipClockError(int httpStatus, Throwable throwable, String code, String msg) {
    }

    @Override
    public void setPresenter(@NonNull TooltipPresenter presenter) {
        this.presenter = presenter;


    }
}
