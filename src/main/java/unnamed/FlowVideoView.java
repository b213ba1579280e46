/*
 * The screen side of the exchange: it receives the presenter and shows the server's reply or its
 * error.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;

public interface FlowVideoView {
    void showExchangeDate(EventChangeBean eventChangeBean);

    void showExchangeError(int httpStatus, Throwable throwable, String code, String msg);

    void setPresenter(FlowVideoPresenterContract contract);
}
