/*
 * Posts the phone and SMS code to user/bindPhone, decodes the answer as a UserBaseBean, and
 * forwards either it or the failure to the view.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;

import java.util.HashMap;
import java.util.Map;

public class BindingPhonePresenterImpl implements BindingPhoneMsgPresenter {
    private final BindingPhoneMsgView view;

    public BindingPhonePresenterImpl(BindingPhoneMsgView view) {
        this.view = view;
    }

    @Override
    public void bindingPhoneMsgDate(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        ApiClient.get().post("user/bindPhone", params, UserBaseBean.class, new ApiCallback<UserBaseBean>() {
            @Override
            public void onSuccess(UserBaseBean data) {
                view.showBindingPhoneMsgDate(data);
            }

            // Inside onError, code is the server's error code, which shadows the outer method's
            // SMS code parameter.
            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showBindingPhoneMsgDateError(httpStatus, throwable, code, msg);
            }
        });
    }
}
