/*
 * The permission screen's side of the presenter pair: it receives its presenter, then the
 * power/init bean or error.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.PowerBean;

public interface PowerView {

    void setPresenter(@NonNull PowerPresenter presenter);

    void showPowerInitDate(PowerBean output);

    void showPowerInitDateError(int httpStatus, Throwable throwable, String code, String msg);
}
