/*
 * Previews the stored face photo on a GL surface, and FaceSwapEngine draws each frame. onCreate
 * reads the photo path from preferences, sets the GL client version and installs a
 * FacePhotoRenderer that renders only on request; the renderer then calls back here for each
 * frame. onResume and onPause pair the renderer's onCreate and onDestroy with registering and
 * unregistering the accelerometer listener, whose callbacks are empty.
 */
package com.bellanex.ayun.livingclock.ui.face;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.DefaultUrls;
import unnamed.FacePhotoRenderer;
import unnamed.FPPhotoBinding;
import unnamed.FaceSwapEngine;
import unnamed.GlVersionHelper;
import unnamed.Logger;
import unnamed.PreferenceStore;

/**
 * 照片换脸-预览照片
 *
 */

public class FPPhotoActivity extends BaseActivity implements FacePhotoRenderer.Callback, SensorEventListener {

    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean needRender;
    public FacePhotoRenderer renderer;
    public FPPhotoBinding viewBinding;

    public void onClickBack(View v) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = FPPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        getIntent().getData();
        needRender = false;
        Logger.d("照片换脸-mIsNeedRender " + needRender);
        String path = PreferenceStore.get().getS("facePhoto");
        Logger.d("照片换脸-预览照片：" + path);
        // The EGL client version has to be set before setRenderer, because GLSurfaceView refuses
        // it once a renderer is installed.
        viewBinding.glSurfaceView.setEGLContextClientVersion(GlVersionHelper.getSupportGLVersion(this));
        renderer = new FacePhotoRenderer(this, path, viewBinding.glSurfaceView, needRender, this);
        viewBinding.glSurfaceView.setRenderer(renderer);
        // In this mode a frame is drawn only when a render is requested, not continuously.
        viewBinding.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public int onDrawFrame(int texture, int frameWidth, int frameHeight, float[] mtx, long timeStamp) {
        // Passes the frame texture, the renderer's photo texture and the default template to the
        // engine, and returns the engine's result as the frame output.
        return FaceSwapEngine.getInstance().renderSwapFaceRGB(texture, renderer.photoTextureId, DefaultUrls.defaultTemplate);
    }

    @Override
    public void onLoadPhotoError(String msg) {

    }

    @Override
    public void onSurfaceDestroy() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Renderer resources are released on every pause and rebuilt in onResume, so they exist
        // only while the screen is in front.
        renderer.onDestroy();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        renderer.onCreate();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
