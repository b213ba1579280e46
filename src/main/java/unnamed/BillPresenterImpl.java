/*
 * Sends the page request for one bill kind to bill/list through ApiClient and asks for the data as
 * a BillBean. Success or error is forwarded to the view unchanged, and because ApiClient calls
 * back on the main thread, the view can update its widgets directly.
 */
package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.BillBean;

import java.util.HashMap;
import java.util.Map;

public class BillPresenterImpl implements BillPresenter {
    private final BillView view;

    public BillPresenterImpl(BillView view) {
        this.view = view;
    }

    @Override
    public void getBillList(int type, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        ApiClient.get().post("bill/list", params, BillBean.class, new ApiCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean data) {
                view.showBillList(data);
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                view.showBillListError(httpStatus, throwable, code, msg);
            }
        });
    }
}
