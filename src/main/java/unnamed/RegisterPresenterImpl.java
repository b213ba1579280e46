/*
 * Sends the birthday and gender to the server's user/register endpoint. It hands the parsed
 * UserBaseBean, or the error details, to the RegisterView given at construction.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenterImpl implements RegisterPresenter {
    private final RegisterView view;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
    }

    @Override
    public void onRegister(String birthday, int gender) {
        // The two form fields become the request body under the keys "birthday" and "gender";
        // gender goes in as a boxed Integer, not as text.
        Map<String, Object> params = new HashMap<>();
        params.put("birthday", birthday);
        params.put("gender", gender);
        ApiClient.get().post("user/register", params, UserBaseBean.class, new ApiCallback<UserBaseBean>() {
            @Override
            public void onSuccess(UserBaseBean data) {
                view.showRegisterDate(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showRegisterDateError(httpStatus, throwable, code, msg);
            }
        });
    }
}
