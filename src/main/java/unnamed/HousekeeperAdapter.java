/*
 * Lists the permission screen's phone housekeepers, one row per bean of the base adapter's list.
 * Binding reads each bean's name and isHShowImg flag; a row tap flips that flag on the bean itself
 * and asks for the row to be rebound, so the flag in the list is the only state and the row
 * follows it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.PowerBean;

import java.util.List;

/**
 * The phone housekeepers of the permission screen: each row shows the housekeeper's name; a tap shows
 * or hides its points (isHShowImg).
 */
public class HousekeeperAdapter extends BaseRecyclerAdapter<PowerBean.HousekeeperListBean> {
    private final int layout;

    public HousekeeperAdapter(Context context, int layout, List<PowerBean.HousekeeperListBean> list, AdapterListener listener) {
        super(context, list, listener);
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the row is not attached,
        // since RecyclerView adds rows itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindContent(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final PowerBean.HousekeeperListBean bean = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.power_housekeeper_name)).setText(bean.getHousekeeperName());
        holder.itemView.findViewById(R.id.power_housekeeper_points).setVisibility(bean.isHShowImg() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setHShowImg(!bean.isHShowImg());
                // The holder's current position, not the bound one, so the right row rebinds after
                // rows shift.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
