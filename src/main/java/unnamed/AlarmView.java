package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.TooltipBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

public interface AlarmView {
    void setPresenter(AlarmPresenter presenter);

    void showTooltipClock(TooltipBean bean);

    void showTooltipClockError(int httpStatus, Throwable throwable, String code, String msg);

    /** The server's copy of the edited alarm. */
    void showEditClock(AlarmsEntity bean);

    /** The edit failed; bean is the alarm that was sent. */
    void showEditClockError(int httpStatus, Throwable throwable, String code, String msg, AlarmsEntity bean);
}
