/*
 * Callbacks for AboutPresenter. Each request has a success method and an error method, and every
 * error method has the same four arguments: HTTP status, throwable, server code and message. In
 * AboutPresenterImpl, each callback forwards to exactly one method of the pair.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.AboutBean;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

import java.util.List;

public interface AboutView {

    /**
     * The presenter must not be null.
     */
    void setPresenter(@NonNull AboutPresenter presenter);

    void showAboutInitDate(AboutBean data);

    /**
     * The throwable may be null; the exchange path in AboutPresenterImpl passes null when the
     * request itself succeeded.
     */
    void showAboutInitDateError(int httpStatus, Throwable throwable, String code, String msg);

    void showEventDate(List<EventBean> data);

    void showEventDateError(int httpStatus, Throwable throwable, String code, String msg);

    /**
     * Receives the alarm list returned by the batch request, as parsed, with no local merging.
     */
    void showBatchClock(List<AlarmsEntity> data);

    void showBatchClockError(int httpStatus, Throwable throwable, String code, String msg);

    void showOutLoginDate(String data);

    void showOutLoginDateError(int httpStatus, Throwable throwable, String code, String msg);

    void showCancellationDate(String data);

    void showCancellationDateError(int httpStatus, Throwable throwable, String code, String msg);

    /** Only an exchange with state 1 (paid). */
    void showExchangeEvent(EventChangeBean data);

    /** A failed request, or an exchange the balance couldn't pay (code = its state). */
    void showExchangeEventError(int httpStatus, Throwable throwable, String code, String msg);
}
