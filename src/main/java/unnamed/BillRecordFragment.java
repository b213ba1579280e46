/*
 * Drives paged loading of one bill kind. load remembers the requested page, shows the adapter's
 * loading row and asks the presenter, and the view callbacks then commit or drop that page. The
 * current page advances only when a page arrives, so a failed later page is asked for again on the
 * next scroll to the end.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.mvp.model.BillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the bill screen: the signed-in user's records of one kind from the server, the next page
 * loaded when the list is scrolled to its end while the server has more.
 */
public abstract class BillRecordFragment extends Fragment implements BillView {
    private final int type;
    private BillPresenter presenter;
    private final List<BillBean.ListDTO> list = new ArrayList<>();
    private BillAdapter adapter;
    private int page;
    private int requested;
    private boolean hasNext;

    /** type 1 recharges, 2 diamonds, 3 gold. */
    protected BillRecordFragment(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The fragment and its list can outlive the view, so a rebuilt view starts from an empty
        // list.
        list.clear();
        adapter = new BillAdapter(inflater.getContext(), type, list);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // onScrolled fires many times per gesture; the adapter's loading flag keeps a
                // second request from going out while one is pending.
                if (hasNext && !adapter.isLoading() && !view.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        // The presenter must be set before load(1), which calls it.
        setPresenter(new BillPresenterImpl(this));
        load(1);
        return recycler;
    }

    private void load(int page) {
        requested = page;
        adapter.loading();
        presenter.getBillList(type, page);
    }

    @Override
    public void setPresenter(@NonNull BillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBillList(BillBean data) {
        page = requested;
        // Page 1 replaces the list, so a reload does not append duplicates.
        if (page == 1) {
            list.clear();
        }
        if (data.getList() != null) {
            list.addAll(data.getList());
        }
        // A missing hasNext counts as false, which stops paging and shows the no-more footer.
        hasNext = Boolean.TRUE.equals(data.getHasNext());
        adapter.changeFooterStatus(hasNext ? FooterStatus.loading : FooterStatus.noMore);
        adapter.loadingFinish();
    }

    @Override
    public void showBillListError(int httpStatus, Throwable throwable, String code, String msg) {
        adapter.loadingFinish();
        ToastUtil.get().show_short(msg);
    }
}
