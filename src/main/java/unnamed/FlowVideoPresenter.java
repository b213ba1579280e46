/*
 * Sends an exchange request through ApiClient and routes the parsed reply or the error back to the
 * view given at construction.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;

import java.util.HashMap;
import java.util.Map;

public class FlowVideoPresenter implements FlowVideoPresenterContract {
    private final FlowVideoView view;

    public FlowVideoPresenter(FlowVideoView view) {
        this.view = view;
    }

    @Override
    public void onExchange(String id, int n) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent to the server as "tag" and n as "count".
        params.put("tag", id);
        params.put("count", n);
        ApiClient.get().post("event/exchange", params, EventChangeBean.class, new ApiCallback<EventChangeBean>() {
            @Override
            public void onSuccess(EventChangeBean data) {
                view.showExchangeDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                // The error details are passed to the view unchanged.
                view.showExchangeError(httpStatus, throwable, code, msg);
            }
        });
    }
}
