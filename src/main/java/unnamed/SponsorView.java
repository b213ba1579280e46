package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.SponsorBaseBean;

public interface SponsorView {

    void setPresenter(@NonNull SponsorPresenter presenter);

    void showSponsorDate(SponsorBaseBean output);

    void showSponsorDateError(int httpStatus, Throwable throwable, String code, String msg);

    /** State 1 done, -1 the balance can't pay, anything else busy. */
    void showExchangeDate(EventChangeBean output);

    /** code is the server's code ("-14" bad login, "-24" exchange refused). */
    void showExchangeError(int httpStatus, Throwable throwable, String code, String msg);
}
