/*
 * Callbacks for the outcome of binding a phone: the updated user on success, or the request's
 * failure details.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;

public interface BindingPhoneMsgView {

    void setPresenter(@NonNull BindingPhoneMsgPresenter presenter);

    void showBindingPhoneMsgDate(UserBaseBean bean);

    void showBindingPhoneMsgDateError(int httpStatus, Throwable throwable, String code, String msg);
}
