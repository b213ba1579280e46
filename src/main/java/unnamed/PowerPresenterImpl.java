/*
 * Loads the permission guide: getPowerInit posts the manufacturer to "power/init", has the reply
 * parsed into a PowerBean, and passes either the bean or the error details unchanged to the view.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.PowerBean;

import java.util.HashMap;
import java.util.Map;

public class PowerPresenterImpl implements PowerPresenter {
    /**
     * Held for the presenter's whole life and called from the network callbacks.
     */
    private final PowerView view;

    public PowerPresenterImpl(PowerView view) {
        this.view = view;
    }

    @Override
    public void getPowerInit(String manufacturer) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        ApiClient.get().post("power/init", params, PowerBean.class, new ApiCallback<PowerBean>() {
            @Override
            public void onSuccess(PowerBean data) {
                view.showPowerInitDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showPowerInitDateError(httpStatus, throwable, code, msg);
            }
        });
    }
}
