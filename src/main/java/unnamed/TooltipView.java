/*
 * Receives the tooltip presenter and the result of a help-text request, success or error.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.TooltipBean;

public interface TooltipView {
    void setPresenter(TooltipPresenter presenter);

    void showTooltipClock(TooltipBean bean);

    void showTooltipClockError(int httpStatus, Throwable throwable, String code, String msg);
}
