/*
 * Makes the sponsor page's two server calls: it loads the page data from sponsor/base and buys
 * rounds through sponsor/exchange. Each parsed result or error goes straight to the SponsorView
 * given at construction. Apart from that view, the class keeps no state between calls.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.SponsorBaseBean;

import java.util.HashMap;
import java.util.Map;

public class SponsorPresenterImpl implements SponsorPresenter {
    private final SponsorView view;

    public SponsorPresenterImpl(SponsorView view) {
        this.view = view;
    }

    @Override
    public void getSponsorBase() {
        // The page request sends a null parameter map; only the endpoint selects the data.
        ApiClient.get().post("sponsor/base", null, SponsorBaseBean.class, new ApiCallback<SponsorBaseBean>() {
            @Override
            public void onSuccess(SponsorBaseBean data) {
                view.showSponsorDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showSponsorDateError(httpStatus, throwable, code, msg);
            }
        });
    }

    @Override
    public void onExchange(String eventTag, int round) {
        Map<String, Object> params = new HashMap<>();
        params.put("tag", eventTag);
        // The tag and round count go in as given, so a zero or negative round is sent unchanged to
        // the server.
        params.put("round", round);
        ApiClient.get().post("sponsor/exchange", params, EventChangeBean.class, new ApiCallback<EventChangeBean>() {
            @Override
            public void onSuccess(EventChangeBean data) {
                view.showExchangeDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showExchangeError(httpStatus, throwable, code, msg);
            }
        });
    }
}
