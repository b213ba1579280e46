/*
 * Loads the events of one type: getEvent posts the type to "event/list", has the reply parsed as a
 * list of EventBean and hands the list or the error details to the view as they came.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopesPresenterImpl implements RedEnvelopesPresenter {
    private final RedEnvelopesView view;

    public RedEnvelopesPresenterImpl(RedEnvelopesView view) {
        this.view = view;
    }

    @Override
    public void getEvent(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // An anonymous TypeToken subclass keeps the generic list type for parsing.
        ApiClient.get().post("event/list", params, new TypeToken<List<EventBean>>() {
        }.getType(), new ApiCallback<List<EventBean>>() {
            @Override
            public void onSuccess(List<EventBean> data) {
                view.showRedEnvelopesDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showRedEnvelopesDateError(httpStatus, throwable, code, msg);
            }
        });
    }
}
