/*
 * Requests the help text stored under a key from the server's tooltip/get endpoint. It passes the
 * parsed TooltipBean or the error details to the TooltipView supplied at construction.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.TooltipBean;

import java.util.HashMap;
import java.util.Map;

public class TooltipPresenterImpl implements TooltipPresenter {
    private final TooltipView view;

    public TooltipPresenterImpl(TooltipView view) {
        this.view = view;
    }

    @Override
    public void getTooltip(String key) {
        Map<String, Object> params = new HashMap<>();
        // The key is sent unchanged, null included; the presenter does no check.
        params.put("key", key);
        ApiClient.get().post("tooltip/get", params, TooltipBean.class, new ApiCallback<TooltipBean>() {
            @Override
            public void onSuccess(TooltipBean data) {
                view.showTooltipClock(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showTooltipClockError(httpStatus, throwable, code, msg);
            }
        });
    }
}
