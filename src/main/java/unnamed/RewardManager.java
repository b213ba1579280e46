package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward events (the permission screen's sqx01..sqx06, the alarm's nzxq1/nzxq2/kyk02..kyk05), exchanged
 * on the server's exchange endpoint for the signed-in user; the server pays a permission reward once
 * per user.
 */
public class RewardManager {
    private static final RewardManager instance = new RewardManager();

    public static RewardManager get() {
        return instance;
    }

    /** Exchanges the event of that tag; the callback may be null (the answer is then only logged). */
    public void onExchange(String tag, ApiCallback<EventChangeBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tag", tag);
        params.put("count", 1);
        ApiClient.get().post("event/exchange", params, EventChangeBean.class,
                callback != null ? callback : logOnly(tag));
    }

    /** The award's callback: a done exchange (state 1) stores the user with the new balances. */
    public ApiCallback<EventChangeBean> callBackAward() {
        return new ApiCallback<EventChangeBean>() {
            @Override
            public void onSuccess(EventChangeBean data) {
                if (data != null && data.getState() == 1) {
                    UserManager.get().initUser(data.getUserInfo());
                }
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                Logger.d("奖励失败：" + code + " " + msg);
            }
        };
    }

    private static ApiCallback<EventChangeBean> logOnly(final String tag) {
        return new ApiCallback<EventChangeBean>() {
            @Override
            public void onSuccess(EventChangeBean data) {
                Logger.d("事件 " + tag + "：" + (data == null ? "" : data.getState()));
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                Logger.d("事件 " + tag + " 失败：" + code + " " + msg);
            }
        };
    }
}
