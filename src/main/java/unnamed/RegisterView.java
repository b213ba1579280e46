/*
 * Screen side of registration: it receives its presenter and the outcome of the register request,
 * success or failure.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;

public interface RegisterView {

    void setPresenter(@NonNull RegisterPresenter presenter);

    void showRegisterDate(UserBaseBean bean);

    void showRegisterDateError(int httpStatus, Throwable throwable, String code, String msg);
}
