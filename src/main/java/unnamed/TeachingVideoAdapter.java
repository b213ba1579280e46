/*
 * Turns each tutorial's isTShowImg flag into a view type and looks up the row layout by that type
 * in the map from setMultiLayout. Taps go to the AdapterListener. The list is held by the base
 * adapter, and updateData replaces one entry in place.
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
import com.bellanex.ayun.livingclock.mvp.model.PowerBean;

import java.util.HashMap;
import java.util.List;

/**
 * The permission screen's tutorial videos. Row layouts come from setMultiLayout by view type: a
 * tutorial showing its video (TYPE_SHOW), one with only its title (TYPE_TITLE), and the row saying
 * there are none (TYPE_EMPTY, once loading is over). A title tap sends HEADER ("ListDTO" the
 * tutorial, "pos"); a video tap sends OTHER ("teachingVideoName", "teachingVideoPath").
 */
public class TeachingVideoAdapter extends BaseRecyclerAdapter<PowerBean.TeachingVideoListBean> {
    public static final int TYPE_SHOW = -1999;
    public static final int TYPE_TITLE = -3999;
    public static final int TYPE_EMPTY = 5999;

    /**
     * The map needs a layout for every type getContentViewType can return, because
     * onCreateContentHolder unboxes the lookup; a missing key gives a NullPointerException.
     */
    private HashMap<Integer, Integer> layouts = new HashMap<>();

    public TeachingVideoAdapter(Context context, List<PowerBean.TeachingVideoListBean> list, AdapterListener listener) {
        super(context, list, listener);
    }

    /** View type to row layout. */
    public void setMultiLayout(HashMap<Integer, Integer> layouts) {
        this.layouts = layouts;
        notifyDataSetChanged();
    }

    /** Puts the item at that position and redraws that row. */
    public void updateData(int pos, PowerBean.TeachingVideoListBean bean) {
        // list.set cannot append: a pos outside the list throws IndexOutOfBoundsException.
        list.set(pos, bean);
        notifyItemChanged(pos);
    }

    @Override
    public int getContentCount() {
        // An empty list gives zero rows while loading and one empty row after. Otherwise there is
        // one row per tutorial, so three tutorials give three rows.
        return list.isEmpty() && !isLoading() ? 1 : list.size();
    }

    @Override
    public int getContentViewType(int position) {
        // With an empty list, the only counted row is the empty row, so position 0 must not index
        // the list.
        if (list.isEmpty()) {
            return TYPE_EMPTY;
        }
        return list.get(position).isTShowImg() ? TYPE_SHOW : TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindContent(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind.
        if (list.isEmpty()) {
            return;
        }
        final PowerBean.TeachingVideoListBean bean = list.get(position);
        TextView title = holder.itemView.findViewById(R.id.power_video_title);
        title.setText(bean.getTeachingVideoName());
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ListDTO", bean);
                // The position is read at tap time, not at bind time, so it follows rows that
                // moved since binding; it can be NO_POSITION (-1) once the row is gone.
                bundle.putInt("pos", holder.getAdapterPosition());
                send(bundle, ItemType.HEADER);
            }
        });
        View cover = holder.itemView.findViewById(R.id.power_video_cover);
        // Only layouts that contain the cover view get the video tap; title-only rows without it
        // skip this.
        if (cover != null) {
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("teachingVideoName", bean.getTeachingVideoName());
                    bundle.putString("teachingVideoPath", bean.getTeachingVideoPath());
                    send(bundle, ItemType.OTHER);
                }
            });
        }
    }

    private void send(Bundle bundle, ItemType type) {
        if (listener != null) {
            listener.onAdapterInteraction(bundle, type);
        }
    }
}
