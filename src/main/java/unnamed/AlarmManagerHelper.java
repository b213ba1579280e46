package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntityDao;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The stored alarms (ALARMS_ENTITY) and their AlarmManager schedule: each open alarm rings
 * FPAlarmActivity with its Lid (AlarmHelper.alarmIntent).
 */
public class AlarmManagerHelper {
    private static final AlarmManagerHelper instance = new AlarmManagerHelper();

    public static AlarmManagerHelper get() {
        return instance;
    }

    private AlarmsEntityDao dao() {
        return App.get().getDaoSession().getAlarmsEntityDao();
    }

    /** The stored alarms as a JSON array of AlarmsEntity. */
    public String batchAlarm_json() {
        return new Gson().toJson(dao().loadAll());
    }

    /** The stored alarms become these (those with a Lid keep it); each one that is open is scheduled. */
    public void setAlarmsData(Context context, List<AlarmsEntity> list) {
        setAlarmLogOut();
        dao().deleteAll();
        if (list == null) {
            return;
        }
        dao().insertOrReplaceInTx(list);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (AlarmsEntity alarm : list) {
            long at = nextTrigger(alarm, System.currentTimeMillis());
            if (at < 0) {
                continue;
            }
            PendingIntent pi = pendingIntent(alarm);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
            } else {
                am.setAlarmClock(new AlarmManager.AlarmClockInfo(at, pi), pi);
            }
        }
    }

    /** Cancels the schedule of every stored alarm (the rows stay). */
    public void setAlarmLogOut() {
        AlarmManager am = (AlarmManager) App.get().getSystemService(Context.ALARM_SERVICE);
        for (AlarmsEntity alarm : dao().loadAll()) {
            am.cancel(pendingIntent(alarm));
        }
    }

    private PendingIntent pendingIntent(AlarmsEntity alarm) {
        Intent intent = AlarmHelper.get().alarmIntent(App.get(), alarm.getLid());
        return PendingIntent.getActivity(App.get(), alarm.getLid().intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * When the alarm rings next, or -1 when it doesn't: a closed alarm (isOpen not 1), a one-off
     * (date and time) already past, or an unreadable time. Type 1 rings daily at its time.
     */
    public long nextTrigger(AlarmsEntity alarm, long now) {
        if (alarm.getIsOpen() != 1) {
            return -1;
        }
        try {
            Calendar at = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            format.setLenient(false);
            if (alarm.getType() == 1) {
                at.setTimeInMillis(now);
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(at.getTime());
                at.setTime(format.parse(day + " " + alarm.getTime()));
                if (at.getTimeInMillis() <= now) {
                    at.add(Calendar.DAY_OF_MONTH, 1);
                }
            } else {
                at.setTime(format.parse(alarm.getDate() + " " + alarm.getTime()));
            }
            return at.getTimeInMillis() > now ? at.getTimeInMillis() : -1;
        } catch (ParseException e) {
            return -1;
        }
    }
}
