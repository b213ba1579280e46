/*
 * Binds the red-envelope events to a grid with one inflated row per event. Each bind reads the
 * event's name and diamonds and the row's flag in the activity's static isCheckeds list; a tap
 * only reports the current position to the listener, so the shown selection changes when
 * isCheckeds is updated and the row rebound.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.bellanex.ayun.livingclock.ui.chat.RedEnvelopesActivity;

import java.util.List;

/**
 * The red envelopes' grid: name and diamond cost of each event; an item is drawn selected when its
 * flag in RedEnvelopesActivity.isCheckeds is set. A tap sends CONTENT_SELECT with the item's "pos".
 */
public class RedEnvelopesAdapter extends BaseRecyclerAdapter<EventBean> {
    private final int layoutRes;

    public RedEnvelopesAdapter(Context context, int layoutRes, List<EventBean> list, AdapterListener listener) {
        super(context, list, listener);
        this.layoutRes = layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventBean bean = list.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.red_envelope_name)).setText(bean.getName());
        ((TextView) item.findViewById(R.id.red_envelope_diamonds))
                .setText(context.getString(R.string.red_envelope_diamonds, -bean.getDiamonds()));
        List<Boolean> checked = RedEnvelopesActivity.isCheckeds;
        // A position past the end of the flag list is drawn unselected instead of throwing.
        boolean selected = position < checked.size() && checked.get(position);
        item.setSelected(selected);
        // Both the selected state and the background are set, as rows are reused and must lose an
        // earlier look.
        item.setBackgroundResource(selected ? R.drawable.red_envelope_checked : R.drawable.red_envelope_normal);
        item.setOnClickListener(v -> {
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", holder.getAdapterPosition());
                listener.onAdapterInteraction(bundle, ItemType.CONTENT_SELECT);
            }
        });
    }
}
