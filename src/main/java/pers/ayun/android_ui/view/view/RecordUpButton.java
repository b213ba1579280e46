/*
 * A press-and-hold voice recorder button. A press checks the microphone permission, shows a
 * dialog, starts a MediaRecorder writing to recordPath and starts a one-second Timer that counts
 * remainingTime down from maxTime. Releasing, timing out or sliding above slideY ends the
 * recording through finishRecord or cancelRecord. Results go to RecordViewListener and each change
 * of RecordState goes to RecordStateListener. recordValid, longTimeReached and recordState carry
 * what has happened between the touch handler, the timer tasks and the dialog's dismiss listener,
 * and timer work is posted to the main looper before it touches views or ends the recording.
 */
package pers.ayun.android_ui.view.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import com.bellanex.ayun.livingclock.R;
import unnamed.RecordState;

public class RecordUpButton extends AppCompatButton {
    /**
     * 记录开始录音时间
     */
    public static long startTime;
    /**
     * Made anew on each press. cancelRecord and finishRecord dismiss it, so they need an earlier
     * press.
     */
    public Dialog recordDialog;
    /**
     * 语音文件保存路径
     */
    public String recordPath = "";
    /**
     * 最短录制时间,默认1s
     */
    public int minTime = 1000;
    /**
     * 最长录制时间,默认60s
     */
    public int maxTime = 60 * 1000;
    /**
     * 提示剩余时间,默认5s
     */
    public int noteTime = 5000;
    /**
     * 按钮显示-按下的文字说明
     */
    public String pressText = "松开停止";
    /**
     * 按钮显示-松开的文字说明
     */
    public String loosenText = "按住录音";
    /**
     * 是否已达到最长录制时间
     */
    public boolean longTimeReached = false;
    public MediaRecorder recorder;
    /**
     * 用于判断滑动距离以执行取消录音操作,默认0;松开时触摸点Y坐标小于该值为取消录音,其他为完成录音
     */
    public float slideY = 0;
    /***
     * Dialog的显示位置,默认居中
     */
    public int dialogGravity = Gravity.CENTER;
    /**
     * 录音动画
     */
    public AnimationDrawable animation;
    public ImageView stateImage;
    public TextView stateText;
    /**
     * Set true on each press. finishRecord's normal path and cancelRecord set it false before they
     * dismiss the dialog; if it is still true at dismissal, the dismiss listener reports
     * onInvalidEndRecord.
     */
    public boolean recordValid = true;

    public RecordState recordState;
    /**
     * 是否需要音频录制
     */
    public boolean needAudio = true;
    public Timer timer;
    /**
     * Milliseconds left. It is reset to maxTime at each press and lowered by 1000 on each timer
     * tick.
     */
    public int remainingTime = 60 * 1000;

    /**
     * When set, customView replaces the built-in layout, and the hint texts and images are not
     * changed by this class.
     */
    public boolean useCustomView = false;
    public View customView;
    public RecordViewListener recordViewListener;
    public RecordStateListener recordStateListener;

    /**
     * 完成、取消和无效结束录音的回调接口
     */
    public interface RecordViewListener {
        /**
         * 当录音完成后回调
         *
         * @param path:录音文件路径
         * @param recordTime:返回录音时长
         */
        void onFinishedRecord(String path, int recordTime);

        /**
         * 当无效录音后回调
         */
        void onInvalidEndRecord();

        /**
         * 取消录制
         */
        void onCancelRecord();
    }

    /**
     * 录音状态的回调接口
     */
    public interface RecordStateListener {
        /**
         * 录音状态改变时回调
         */
        void onRecordState(RecordState recordState);
    }

    public RecordUpButton(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public RecordUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public RecordUpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @SuppressLint("Recycle")
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes are in seconds. A positive value is multiplied by 1000, so maxTime="30"
        // gives 30000 ms, and zero or a negative value keeps the field's default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordUpButton);
        int minT;
        int maxT;
        int noteT;
        String pressTxt;
        String loosenTxt;
        minT = a.getInteger(R.styleable.RecordUpButton_minTime, 1);
        maxT = a.getInteger(R.styleable.RecordUpButton_maxTime, 60);
        noteT = a.getInteger(R.styleable.RecordUpButton_noteTime, 5);
        pressTxt = a.getString(R.styleable.RecordUpButton_pressTxt);
        loosenTxt = a.getString(R.styleable.RecordUpButton_loosenTxt);
        if (minT > 0) {
            minTime = minT * 1000;
        }
        if (maxT > 0) {
            maxTime = maxT * 1000;
        }
        if (noteT > 0) {
            noteTime = noteT * 1000;
        }
        if (pressTxt != null) {
            pressText = pressTxt;
        }
        if (loosenTxt != null) {
            loosenText = loosenTxt;
        }
        setText(loosenText);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initDialogAndStartRecord() {
        //记录开始录音时间
        startTime = System.currentTimeMillis();
        View view;
        //录音路径: a generated path is made anew for each recording, so none overwrites the last
        if ("".equals(recordPath) || recordPath.startsWith(getContext().getFilesDir() + "/voice_")) {
            // A path given through setRecordPath that does not start with files dir + "/voice_" is
            // kept, so every recording writes over that same file.
            recordPath = getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".mp3";
        }
        longTimeReached = false;
        recordDialog = new Dialog(getContext(), R.style.RecordUpDialogStyle);
        if (!useCustomView) {
            view = View.inflate(getContext(), R.layout.view_record_up, null);
            stateImage = view.findViewById(R.id.view_record_up_image);
            stateText = view.findViewById(R.id.view_record_up_text);
            stateImage.setImageDrawable(getResources().getDrawable(R.drawable.view_record_up_animation));
            animation = (AnimationDrawable) stateImage.getDrawable();
        } else {
            view = customView;
            // A View can have only one parent, so the custom view is taken out of the previous
            // press's dialog before it is added to this one.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
        }
        // In custom mode animation is whatever setAnimationDrawable or an earlier press left, and
        // it may be null.
        if (animation != null) {
            animation.start();
        }
        if (!useCustomView) {
            stateText.setText("手指上滑,取消录音");
        }
        recordDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This runs however the dialog closes, so the timer and recorder are always released.
        // onInvalidEndRecord fires only while recordValid is still true, as after a too-short
        // recording or a dialog closed another way.
        recordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopRecording();
                if (recordViewListener != null && recordValid) {
                    recordViewListener.onInvalidEndRecord();
                }
            }
        });
        WindowManager.LayoutParams wl = recordDialog.getWindow().getAttributes();
        recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置显示位置
        wl.gravity = dialogGravity;
        startRecording();
        recordDialog.show();

        // The Timer runs on its own thread at a fixed 1000 ms period, starting at once, so the
        // first tick lowers remainingTime straight away. Example: maxTime 60000 and noteTime 5000
        // give 59000 at the press. Ticks at about 54 to 58 s, with 5000 down to 1000 left, show
        // the warning, and the tick at about 59 s reaches 0 and finishes the recording.
        timer = new Timer();
        remainingTime = maxTime;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                remainingTime = remainingTime - 1000;
                System.out.println("触摸时间-还剩:" + remainingTime / 1000 + "秒");
                if (remainingTime <= noteTime && remainingTime > 0) {
                    // Views may be changed only on the main thread, so the timer posts its UI work
                    // there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            //UI操作
                            if (!useCustomView) {
                                stateText.setText("即将结束录音");
                                stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_view_record_up_wraning));
                            }
                        }
                    });
                } else if (remainingTime <= 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // Set before finishRecord so that a later release does nothing. The
                            // longTime state also stops finishRecord from reporting finish on top
                            // of it.
                            longTimeReached = true;
                            recordState = RecordState.longTime;
                            if (recordStateListener != null) {
                                recordStateListener.onRecordState(recordState);
                            }
                            finishRecord();
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // With needAudio off, no recorder runs and no file is written, but the dialog, timer and
        // callbacks work as usual.
        if (!needAudio) return;
        boolean reused = recorder != null;
        if (recorder != null) {
            recorder.reset();
        } else {
            recorder = new MediaRecorder();
        }
        // MediaRecorder needs the source, then the format, then the encoder, then the output file,
        // all before prepare and start; another order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(recordPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            // A reused recorder that fails is replaced once by a new one; a new one that fails
            // leaves recorder null.
            if (reused) startRecording();
        }
    }

    /**
     * 释放录音资源
     */
    private void stopRecording() {
        // Cancelling the timer stops further ticks, so no second finishRecord is posted.
        if (timer != null) {
            timer.cancel();
        }
        if (recorder != null) {
            try {

                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // as after a very short press. In that case recorder stays non-null, and the next
                // startRecording resets and reuses it.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (RuntimeException e) {
                //maybe some error for android system
                e.printStackTrace();
            }

        }
    }

    /**
     * @param drawable 动画资源文件
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setAnimationDrawable(ImageView imageView, @DrawableRes int drawable) {
        // The resource must be an AnimationDrawable or the cast throws ClassCastException. In
        // custom mode this is the only way to supply the animation that a press starts.
        imageView.setImageDrawable(getResources().getDrawable(drawable));
        animation = (AnimationDrawable) imageView.getDrawable();
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        // The recorder is released before the file is deleted. recordValid is cleared before the
        // dismiss so that the dismiss listener does not also report onInvalidEndRecord.
        stopRecording();
        //删除录音文件
        File mFile = new File(recordPath);
        if (mFile.exists()) {
            mFile.delete();
        }
        if (recordViewListener != null) {
            recordViewListener.onCancelRecord();
        }
        recordValid = false;
        if (recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
    }

    /**
     * 当手指抬起或时间超出设定上限
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void finishRecord() {
        // Example: with minTime 1000, a release 600 ms after the press takes this branch, deletes
        // the file and reports shortTime.
        if (System.currentTimeMillis() - startTime < minTime) {
            //录音时间小于最低时间,删除文件
            if (!useCustomView) {
                //UI操作
                stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_view_record_up_wraning));
                stateText.setText("录音时间太短");
            }
            recordState = RecordState.shortTime;
            if (recordStateListener != null) {
                recordStateListener.onRecordState(recordState);
            }
            if (animation != null) {
                animation.stop();
            }
            File file = new File(recordPath);
            if (file.exists()) {
                file.delete();
            }
            // This local Timer shadows the field. It stops the recording and dismisses the dialog
            // about 500 ms later, so the too-short hint stays visible, and its task cancels the
            // timer on its first run. recordValid stays true on this path, so the dismissal
            // reports onInvalidEndRecord.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            //UI操作
                            stopRecording();
                            timer.cancel();
                            if (recordDialog.isShowing()) {
                                recordDialog.dismiss();
                            }

                        }
                    });
                }
            }, 500, 500);
            return;
        } else {
            //录音完成
            stopRecording();
            // After a time-out recordState is already longTime and the timer has reported it, so
            // finish is not reported.
            if (recordState != RecordState.longTime) {
                recordState = RecordState.finish;
                if (recordStateListener != null) {
                    recordStateListener.onRecordState(recordState);
                }
            }
            if (needAudio) {
                int result = 0;
                // MediaPlayer gives the duration in ms, and it is passed on as whole seconds: 3500
                // ms gives 3. A duration of 1000 ms or less, or a player that fails to prepare,
                // gives 0.
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(recordPath);
                    mp.prepare();
                    if (mp.getDuration() > 1000) {
                        result = mp.getDuration() / 1000;
                    } else {
                        result = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mp.release();
                if (recordViewListener != null) {
                    recordViewListener.onFinishedRecord(recordPath, result);
                }
            } else {
                // Without audio the listener gets an empty path and 0 seconds.
                if (recordViewListener != null) {
                    recordViewListener.onFinishedRecord("", 0);
                }
            }
        }
        // Cleared before the dismiss so that the dismiss listener does not also report
        // onInvalidEndRecord.
        recordValid = false;
        if (recordDialog.isShowing()) {
            recordDialog.dismiss();
        }

    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the permission is granted, every event is consumed and nothing is recorded. The
        // user must press again after granting.
        if (!checkPermission()) {
            return true;
        }

        int action = event.getAction();
        float moveY = event.getY();

        if (!useCustomView) {
            // This runs on every event, so the hint follows the finger as it moves. Above slideY
            // the cancel hint shows; otherwise the normal hint and the animation show.
            if (stateText != null && stateImage != null && moveY < slideY) {
                stateText.setText("松开手指,取消录音");
                stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_view_record_up_cancel));
            } else if (stateText != null) {
                stateText.setText("手指上滑,取消录音");
                stateImage.setImageDrawable(animation);
            }
        }
        switch (action) {
            //松开事件发生后执行代码的区域
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL is handled as a release, so a gesture taken over by a parent ends the
            // recording in the same way.
            case MotionEvent.ACTION_CANCEL: {
                setText(loosenText);
                // Past maxTime, release does nothing here, because the timer's tick finishes the
                // recording; nor can a slide cancel that finished recording.
                if (moveY >= slideY && (System.currentTimeMillis() - startTime) <= maxTime) {
                    if (!longTimeReached) {
                        finishRecord();
                    }
                } else if (moveY < slideY && !longTimeReached) {
                    if (recordStateListener != null) {
                        recordStateListener.onRecordState(RecordState.slideUp);
                    }
                    recordState = RecordState.slideUp;
                    cancelRecord();
                }
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                setText(pressText);
                //开始初始化dialog 开始录音回调
                initDialogAndStartRecord();
                // Setting this true lets the dismiss listener report onInvalidEndRecord for this
                // press, unless a later finish or cancel clears it.
                recordValid = true;
                recordState = RecordState.start;
                if (recordStateListener != null) {
                    recordStateListener.onRecordState(recordState);
                }
            }
            break;
            default: {
            }
        }
        // Returning true keeps the rest of the gesture, including the release, coming to this
        // view.
        return true;
    }

    /**
     * 设置录音动画的停留位置
     */
    public void setDialogGravity(int dialogGravity) {
        this.dialogGravity = dialogGravity;
    }

    /**
     * 设置按钮文字说明-松开状态
     */
    public void setLoosenTxt(String loosenTxt) {
        this.loosenText = loosenTxt;
    }

    /**
     * 设置最大录音时间
     *
     * @param maxTime:秒
     */
    public void setMaxTime(int maxTime) {
        // Seconds, turned into ms without any check. It applies from the next press, when
        // remainingTime is reset, and to the elapsed-time check at release.
        this.maxTime = maxTime * 1000;
    }

    /**
     * 设置最小录音时间
     *
     * @param minTime:秒
     */
    public void setMinTime(int minTime) {
        // Seconds, turned into ms; finishRecord compares the elapsed time with it.
        this.minTime = minTime * 1000;
    }

    /**
     * 获取最大录音时间
     */
    public int getMaxTime() {
        return maxTime;
    }

    /**
     * 获取最小录音时间
     */
    public int getMinTime() {
        return minTime;
    }

    /**
     * 设置是否需要录制语音
     *
     * @param needAudio:true为需要，false为不需要，默认为true
     */
    public void setNeedAudio(boolean needAudio) {
        this.needAudio = needAudio;
    }

    /**
     * 获取提醒剩余时间的临界值
     */
    public int getNoteTime() {
        return noteTime;
    }

    /**
     * 设置提示还剩多少时间
     *
     * @param noteTime:秒
     */
    public void setNoteTime(int noteTime) {
        // Seconds, turned into ms; each timer tick compares remainingTime with it.
        this.noteTime = noteTime * 1000;
    }

    /**
     * 监听录音完成、取消和无效结束
     */
    public void setOnRecordViewListener(RecordViewListener recordViewListener) {
        this.recordViewListener = recordViewListener;
    }

    /**
     * 监听录音状态改变
     */
    public void setOnRecordViewStateListener(RecordStateListener recordStateListener) {
        this.recordStateListener = recordStateListener;
    }

    /**
     * 设置按钮文字说明-按压状态
     */
    public void setPressTxt(String pressTxt) {
        this.pressText = pressTxt;
    }

    /**
     * 获取录音文件路径
     */
    public String getRecordPath() {
        return recordPath;
    }

    /**
     * 设置录音文件路径
     */
    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * 获取录音状态图片View
     */
    public ImageView getStateImgView() {
        // Null until the first press in built-in mode, and replaced by a newly inflated view on
        // each press.
        return stateImage;
    }

    /**
     * 获取录音状态文字View
     */
    public TextView getStateTextView() {
        return stateText;
    }

    /**
     * 设置上滑距控件的距离
     *
     * @param slideY:松开时触摸点Y坐标小于该值则取消录音
     */
    public void setSlideY(float slideY) {
        this.slideY = slideY;
    }

    /**
     * 录音中的UI
     */
    public void setCustomView(@LayoutRes int viewId, RecordStateListener recordStateListener) {
        // This also replaces any recordStateListener set before. The view is shown in the dialog
        // from the next press.
        customView = View.inflate(getContext(), viewId, null);
        this.recordStateListener = recordStateListener;
        useCustomView = true;
    }

    /**
     * 录音中的UI
     */
    public void setCustomView(View view, RecordStateListener recordStateListener) {
        customView = view;
        this.recordStateListener = recordStateListener;
        useCustomView = true;
    }

    private boolean checkPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean flag = true;
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    // A single denied permission makes the whole check fail.
                    flag = false;
                }

            }
            if (!flag) {
                Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
                if (activity != null) {
                    // requestPermissions exists from API 23, which the version check guarantees.
                    // The answer arrives in the Activity's onRequestPermissionsResult with code
                    // 999 and is not handled here, so the user must press again.
                    activity.requestPermissions(permissions, 999);
                } else {
                    // A context that is not an Activity cannot request the permission, so only a
                    // toast is shown.
                    Toast.makeText(getContext(), "请先授予录音权限", Toast.LENGTH_SHORT).show();
                }

            }
            return flag;
        }
        return true;
    }
}
