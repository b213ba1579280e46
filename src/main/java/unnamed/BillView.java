package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.BillBean;

public interface BillView {

    void setPresenter(@NonNull BillPresenter presenter);

    void showBillList(BillBean data);

    void showBillListError(int code, Throwable error, String debugMsg, String msg);
}
