/*
 * Binds a list of auxiliary benefits behind one extra header row, so adapter position 0 is the
 * header and position n is list item n-1. Both row layouts are set through the chained setters and
 * inflated through the ItemLayoutProvider.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.SponsorBaseBean;
import com.bellanex.ayun.livingclock.mvp.model.SponsorHeaderBean;

import java.util.List;

/**
 * The sponsor list: a header showing the SponsorHeaderBean (price per stock right, grade, sponsor
 * count, diamonds spent), whose sponsor button sends HEADER, then one row per auxiliary benefit.
 */
public class SponsorAdapter extends BaseRecyclerAdapter<SponsorBaseBean.AuxiliaryBean> {
    /**
     * These view types are returned by getContentViewType and read back in onCreateContentHolder
     * to pick the layout.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_SECTION = 2;

    private final SponsorHeaderBean header;
    private final ItemLayoutProvider layouts;
    /**
     * Both ids stay 0 until setHeaderLayout and setSectionItemLayout run; whatever id is stored
     * when a row is created is what the layout provider receives.
     */
    private int headerLayout;
    private int sectionItemLayout;

    public SponsorAdapter(Context context, List<SponsorBaseBean.AuxiliaryBean> list, SponsorHeaderBean header,
                          ItemLayoutProvider layouts, AdapterListener listener) {
        super(context, list, listener);
        this.header = header;
        this.layouts = layouts;
    }

    public SponsorAdapter setHeaderLayout(int layoutRes) {
        headerLayout = layoutRes;
        return this;
    }

    public SponsorAdapter setSectionItemLayout(int layoutRes) {
        sectionItemLayout = layoutRes;
        return this;
    }

    @Override
    public int getContentCount() {
        // One more than the list, for the header: an empty list still yields one row, the header,
        // and three benefits give four rows.
        return list.size() + 1;
    }

    @Override
    public int getContentViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layouts.inflate(parent, viewType == TYPE_HEADER ? headerLayout : sectionItemLayout);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Position 0 is bound from the header bean, not from the list.
        if (position == 0) {
            text(view, R.id.sponsor_price, context.getString(R.string.sponsor_price, header.getPrice() + ""));
            // A null grade is passed as an empty string, so the format does not print null.
            text(view, R.id.sponsor_grade, context.getString(R.string.sponsor_grade,
                    header.getUserGrade() == null ? "" : header.getUserGrade()));
            text(view, R.id.sponsor_count, context.getString(R.string.sponsor_count, header.getSponsor()));
            text(view, R.id.sponsor_spend, context.getString(R.string.sponsor_spend, header.getDiamonds()));
            // The listener is checked at click time, not at bind time; the Bundle sent is empty,
            // so only the HEADER type identifies the action.
            view.findViewById(R.id.sponsor_buy).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdapterInteraction(new Bundle(), ItemType.HEADER);
                }
            });
        } else {
            // Shift by one to skip the header: position 1 reads list item 0.
            SponsorBaseBean.AuxiliaryBean item = list.get(position - 1);
            text(view, R.id.auxiliary_title, item.getTitle());
            text(view, R.id.auxiliary_context, item.getContext());
        }
    }

    /**
     * Each id must exist in the inflated layout and be a TextView, or this call throws.
     */
    private static void text(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }
}
