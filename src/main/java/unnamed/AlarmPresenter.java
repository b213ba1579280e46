package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

public interface AlarmPresenter {
    /** The server's help text under that key. */
    void getTooltip(String key);

    /** Sends the alarm's fields to the server's copy of it (found by Cid). */
    void editClock(AlarmsEntity alarm);
}
