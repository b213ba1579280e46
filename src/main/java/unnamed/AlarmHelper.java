package unnamed;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.mvp.model.UserBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntityDao;

import java.util.List;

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
}
