package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.mvp.model.UserBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntityDao;
import com.bellanex.ayun.livingclock.ui.alarm.FPAlarmActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The stored alarms (ALARMS_ENTITY).
 */
public class AlarmHelper {
    private static final AlarmHelper instance = new AlarmHelper();

    public static AlarmHelper get() {
        return instance;
    }

    /** Gives every stored alarm the signed-in user's id. */
    public void setAlarmUid() {
        UserBean user = UserManager.get().getUser();
        if (user == null) {
            return;
        }
        AlarmsEntityDao dao = App.get().getDaoSession().getAlarmsEntityDao();
        List<AlarmsEntity> alarms = dao.loadAll();
        for (AlarmsEntity alarm : alarms) {
            alarm.setUid(user.getId());
        }
        dao.updateInTx(alarms);
    }

    // FPAlarmActivity (the ringing alarm)

    /** The extra naming the alarm (its Lid, a long) in the intent that starts FPAlarmActivity. */
    public static final String EXTRA_LID = "Lid";
    /** The action of a snoozed alarm's intent, which keeps its PendingIntent apart from the alarm's own. */
    public static final String ACTION_SLEEP = "com.bellanex.ayun.livingclock.ALARM_SLEEP";
    private static final String[] PARAMETER_KEYS = {"RatioProgressR", "RatioProgressG", "RatioProgressB"};
    private static final String[] PARAMETER_LABELS = {"融合", "边缘", "锐化"};

    /** The intent a scheduled alarm starts: FPAlarmActivity with the alarm's Lid. */
    public Intent alarmIntent(Context context, long lid) {
        Intent intent = new Intent(context, FPAlarmActivity.class);
        intent.putExtra(EXTRA_LID, lid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** The stored alarm the intent names, or null. */
    public AlarmsEntity initAlarmsEntity(Activity activity, Intent intent) {
        long lid = intent == null ? -1 : intent.getLongExtra(EXTRA_LID, -1);
        if (lid < 0) {
            return null;
        }
        return App.get().getDaoSession().getAlarmsEntityDao().load(lid);
    }

    /**
     * An alarm on a date (type other than 1, the daily one) rings once: it is switched off and
     * stored. True when that changed an alarm the server keeps too (isCloud 1), which then gets the
     * edit.
     */
    public boolean updateAlarmEntity(AlarmsEntity alarm) {
        if (alarm.getType() == 1 || alarm.getIsOpen() == 0) {
            return false;
        }
        alarm.setIsOpen(0);
        App.get().getDaoSession().getAlarmsEntityDao().update(alarm);
        return alarm.getIsCloud() == 1;
    }

    /** The server's answer to an edit: its copy is stored; a failed edit leaves the local one. */
    public void editAlarmsEntity(Context context, AlarmsEntity alarm, boolean ok) {
        if (ok && alarm != null) {
            App.get().getDaoSession().getAlarmsEntityDao().insertOrReplace(alarm);
        } else {
            Logger.file("闹钟云端修改失败：" + (alarm == null ? null : alarm.getLid()));
        }
    }

    /**
     * The alarm's volume (percent of the media stream) unless the phone is silent and the alarm
     * doesn't sound over it (isOpenAll 0), then the stream is muted; isShock 1 vibrates until
     * cancelled.
     */
    public void volumeAndVibrate(Context context, int isOpenAll, String volume, Vibrator vibrator, int isShock) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (isOpenAll == 1 || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                int percent = Integer.parseInt(volume.trim());
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, 0);
            } catch (RuntimeException e) {
                Logger.d("闹钟音量无效：" + volume);
            }
        } else {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
        if (isShock == 1 && vibrator != null) {
            vibrator.vibrate(new long[]{0, 800, 800}, 0);
        }
    }

    /** One short vibration, a notice that the alarm came without its data. */
    public void vibrateNote(Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.vibrate(500);
        }
    }

    public void vibratorCancel(Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Pauses the player and stops listening to the sensor; may be repeated, and the screen's
     * onResume undoes it.
     */
    public void destroy(VideoRenderer player, SensorManager sensorManager, SensorEventListener listener) {
        if (player != null) {
            player.onPause();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }

    public void taskCancel(TimerTask task, Timer timer) {
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    public void resError(View errorView) {
        errorView.setVisibility(View.VISIBLE);
    }

    /** The alarm started without its data: says so and keeps a log line. */
    public void dateNull(Activity activity) {
        ToastUtil.get().show_center("闹钟数据丢失");
        Logger.file("闹钟数据丢失：" + activity.getIntent());
    }

    /**
     * On a silent phone, an alarm that doesn't sound over it (isOpenAll 0) says it rings muted; the
     * listener gets "AlarmSilent_Ok" when the user confirms.
     */
    public void dialog(Activity activity, InteractionListener listener, int isOpenAll) {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (isOpenAll == 1 || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("静音模式")
                .setMessage("手机处于静音模式，闹钟不响铃")
                .setPositiveButton("知道了", (d, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "AlarmSilent_Ok");
                    listener.onInteraction(bundle);
                })
                .show();
    }

    /** The alarm was closed: no snooze of it stays pending. */
    public void closeAlarm(Context context, String time, String lid) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(sleepIntent(context, Long.parseLong(lid)));
        Logger.file("闹钟关闭：" + time + " " + lid);
    }

    /** Snooze: the alarm rings again its sleep minutes from now. */
    public void sleep(Activity activity, AlarmsEntity alarm) {
        AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        long at = System.currentTimeMillis() + alarm.getSleep() * 60000L;
        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, sleepIntent(activity, alarm.getLid()));
        Logger.file("闹钟稍后提醒：" + alarm.getLid() + "，" + alarm.getSleep() + "分钟后");
    }

    private PendingIntent sleepIntent(Context context, long lid) {
        Intent intent = alarmIntent(context, lid).setAction(ACTION_SLEEP);
        return PendingIntent.getActivity(context, (int) lid, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The content feed's gesture on the view (its "draw" tab). */
    public void flowVideo_gesture(Activity activity, View view, GestureEnterCallback callback) {
        GestureNavigator.get().activityFlowVideo_gesture(activity, view, "draw", callback);
    }

    /** The face mix slider (RatioProgressR). */
    public void parameterProgress_r(SeekBar seekBar, TextView label, int value) {
        parameterProgress(0, seekBar, label, value);
    }

    /** The face edge slider (RatioProgressG). */
    public void parameterProgress_g(SeekBar seekBar, TextView label, int value) {
        parameterProgress(1, seekBar, label, value);
    }

    /** The face sharpen slider (RatioProgressB). */
    public void parameterProgress_b(SeekBar seekBar, TextView label, int value) {
        parameterProgress(2, seekBar, label, value);
    }

    /** Restores the saved value, labels it and drives the engine; each change is driven and saved. */
    private void parameterProgress(int which, SeekBar seekBar, TextView label, int value) {
        seekBar.setProgress(value);
        applyParameter(which, label, value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                applyParameter(which, label, progress);
                PreferenceStore.get().save(PARAMETER_KEYS[which], progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void applyParameter(int which, TextView label, int progress) {
        float value = progress / 100.0f;
        if (which == 0) {
            FaceSwapEngine.getInstance().setSwapFaceMix(value);
        } else if (which == 1) {
            FaceSwapEngine.getInstance().setSwapFaceBlurRadius(value);
        } else {
            FaceSwapEngine.getInstance().setSwapFaceSharpen(value);
        }
        label.setText(PARAMETER_LABELS[which] + " :" + progress + "%");
    }
}
