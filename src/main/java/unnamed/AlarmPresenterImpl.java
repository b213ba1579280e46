/*
 * Sends the alarm screen's two requests through ApiClient and reports each answer to the AlarmView
 * given at construction. getTooltip posts the key to tooltip/get, and editClock posts the alarm to
 * clock/edit. Success and failure each go to their own view method, on the main thread as
 * ApiCallback states.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.TooltipBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class AlarmPresenterImpl implements AlarmPresenter {
    private final AlarmView view;

    public AlarmPresenterImpl(AlarmView view) {
        this.view = view;
    }

    @Override
    public void getTooltip(String key) {
        Map<String, Object> params = new HashMap<>();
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

    @Override
    public void editClock(AlarmsEntity alarm) {
        Gson gson = new Gson();
        // Round-trips the alarm through Gson to get its serialized fields as a map. Gson leaves
        // null fields out, and it reads JSON numbers into Object as Double, so a Lid of 5 reaches
        // ApiClient as 5.0.
        Map<String, Object> params = gson.fromJson(gson.toJson(alarm), new TypeToken<Map<String, Object>>() {
        }.getType());
        ApiClient.get().post("clock/edit", params, AlarmsEntity.class, new ApiCallback<AlarmsEntity>() {
            @Override
            public void onSuccess(AlarmsEntity data) {
                view.showEditClock(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                // The failure passes back the alarm that was sent, so the view still has the local
                // copy to act on.
                view.showEditClockError(httpStatus, throwable, code, msg, alarm);
            }
        });
    }
}
