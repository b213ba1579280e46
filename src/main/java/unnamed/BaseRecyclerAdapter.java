package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;

import java.util.List;

/**
 * Shared base of the list adapters. The rows are the subclass's content rows (getContentCount,
 * getContentViewType, onCreateContentHolder, onBindContent; positions are the same in both) plus one
 * status row at the end: "loading" between loading() and loadingFinish(), else the footer status
 * (none while it is gone).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_STATUS = -99;

    protected final Context context;
    protected final List<T> list;
    protected final AdapterListener listener;
    private FooterStatus footerStatus = FooterStatus.gone;
    private boolean loading;

    public BaseRecyclerAdapter(Context context, List<T> list, AdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void changeFooterStatus(FooterStatus status) {
        footerStatus = status;
        notifyDataSetChanged();
    }

    public void loading() {
        loading = true;
        notifyDataSetChanged();
    }

    public void loadingFinish() {
        loading = false;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean hasStatusRow() {
        return loading || footerStatus != FooterStatus.gone;
    }

    /** Number of content rows; the list's size unless the subclass adds rows (e.g. a header). */
    public int getContentCount() {
        return list.size();
    }

    /** View type of a content row; must not be TYPE_STATUS. */
    public int getContentViewType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindContent(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getContentCount() + (hasStatusRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= getContentCount() ? TYPE_STATUS : getContentViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATUS) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }
        return onCreateContentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_STATUS) {
            ((TextView) holder.itemView).setText(loading || footerStatus == FooterStatus.loading
                    ? R.string.base_loading : R.string.base_no_more);
            return;
        }
        onBindContent(holder, position);
    }
}
