/*
 * Turns each AboutPresenter call into one ApiClient POST and hands the outcome to the AboutView.
 * Every request passes an endpoint path, a parameter map (or null when there is none), the
 * expected result type and a callback; the callback sends success and failure to the matching pair
 * of view methods. The only state is the view given at construction. Only exchangeEvent checks the
 * data it receives before choosing the success path.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.AboutBean;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutPresenterImpl implements AboutPresenter {
    /**
     * Every callback below forwards to this view; the presenter keeps no other state and does no
     * caching between calls.
     */
    private final AboutView view;

    public AboutPresenterImpl(AboutView view) {
        this.view = view;
    }

    @Override
    public void getAbout() {
        // null params: the request carries no fields of its own, and a single AboutBean is
        // expected back.
        ApiClient.get().post("about/info", null, AboutBean.class, new ApiCallback<AboutBean>() {
            @Override
            public void onSuccess(AboutBean data) {
                view.showAboutInitDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showAboutInitDateError(httpStatus, throwable, code, msg);
            }
        });
    }

    @Override
    public void getEvent(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The anonymous TypeToken subclass keeps the generic List<EventBean> type, which a plain
        // Class literal cannot express because of erasure.
        ApiClient.get().post("event/list", params, new TypeToken<List<EventBean>>() {
        }.getType(), new ApiCallback<List<EventBean>>() {
            @Override
            public void onSuccess(List<EventBean> data) {
                view.showEventDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showEventDateError(httpStatus, throwable, code, msg);
            }
        });
    }

    @Override
    public void batchClockInit(String json) {
        Map<String, Object> params = new HashMap<>();
        // The alarms go as one already-serialized JSON string under "clocks"; it is not parsed or
        // checked here.
        params.put("clocks", json);
        // The same TypeToken technique asks for a List<AlarmsEntity> back, which is passed to the
        // view unchanged.
        ApiClient.get().post("clock/batch", params, new TypeToken<List<AlarmsEntity>>() {
        }.getType(), new ApiCallback<List<AlarmsEntity>>() {
            @Override
            public void onSuccess(List<AlarmsEntity> data) {
                view.showBatchClock(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showBatchClockError(httpStatus, throwable, code, msg);
            }
        });
    }

    @Override
    public void outLogin() {
        // Only the raw String result is forwarded; no local sign-in state is touched here.
        ApiClient.get().post("user/logout", null, String.class, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showOutLoginDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showOutLoginDateError(httpStatus, throwable, code, msg);
            }
        });
    }

    @Override
    public void cancellation() {
        // Like outLogin, it only forwards the String result; any local cleanup is left to the
        // view.
        ApiClient.get().post("user/cancellation", null, String.class, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showCancellationDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showCancellationDateError(httpStatus, throwable, code, msg);
            }
        });
    }

    /** State 1 goes to showExchangeEvent; any other state (e.g. -1, can't pay) is an error. */
    @Override
    public void exchangeEvent(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("tag", tag);
        // The quantity is always 1 for each exchange.
        params.put("count", 1);
        ApiClient.get().post("event/exchange", params, EventChangeBean.class, new ApiCallback<EventChangeBean>() {
            @Override
            public void onSuccess(EventChangeBean data) {
                // A null body takes the error path with code "-1", the same code a state of -1
                // would give, so the view cannot tell those two apart.
                if (data != null && data.getState() == 1) {
                    view.showExchangeEvent(data);
                } else {
                    // HTTP_OK with a null throwable marks a request that went through but an
                    // exchange that failed; e.g. state 0 arrives as code "0".
                    view.showExchangeEventError(HttpURLConnection.HTTP_OK, null, data == null ? "-1" : String.valueOf(data.getState()), "兑换失败");
                }
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showExchangeEventError(httpStatus, throwable, code, msg);
            }
        });
    }
}
