package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.AboutBean;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

import java.util.List;

public interface AboutView {

    void setPresenter(@NonNull AboutPresenter presenter);

    void showAboutInitDate(AboutBean data);

    void showAboutInitDateError(int code, Throwable ex, String msg, String url);

    void showEventDate(List<EventBean> data);

    void showEventDateError(int code, Throwable ex, String msg, String url);

    void showBatchClock(List<AlarmsEntity> data);

    void showBatchClockError(int code, Throwable ex, String msg, String url);

    void showOutLoginDate(String verity);

    void showOutLoginDateError(int code, Throwable ex, String msg, String url);

    void showCancellationDate(String verity);

    void showCancellationDateError(int code, Throwable ex, String msg, String url);

    /** Only an exchange with state 1 (paid). */
    void showExchangeEvent(EventChangeBean data);

    /** A failed request, or an exchange the balance couldn't pay (msg = its state). */
    void showExchangeEventError(int code, Throwable ex, String msg, String url);
}
