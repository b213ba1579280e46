/*
 * Callbacks BillPresenterImpl uses to hand one page of bill records, or the request's failure, to
 * the screen.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.BillBean;

public interface BillView {

    void setPresenter(@NonNull BillPresenter presenter);

    void showBillList(BillBean data);

    void showBillListError(int httpStatus, Throwable throwable, String code, String msg);
}
