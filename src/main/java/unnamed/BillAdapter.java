/*
 * Binds each bill record to an item_bill row and picks the amount text by the list kind fixed at
 * construction. Recharge amounts are shown as given, while diamond and gold amounts pass through
 * signed so that gains carry a plus sign. No listener is passed, so rows send no interactions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.BillBean;

import java.util.List;

/**
 * Rows of one bill list: the record's name and time, and the amount of the list's kind (type 1 the
 * money paid, 2 the diamonds, 3 the gold, signed).
 */
public class BillAdapter extends BaseRecyclerAdapter<BillBean.ListDTO> {
    private final int type;

    public BillAdapter(Context context, int type, List<BillBean.ListDTO> list) {
        super(context, list, null);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill, parent, false)) {
        };
    }

    @Override
    public void onBindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillBean.ListDTO bill = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.bill_name)).setText(bill.getName());
        ((TextView) holder.itemView.findViewById(R.id.bill_time)).setText(bill.getTime());
        String amount;
        // Any type other than 1 or 2 falls to the gold branch.
        if (type == 1) {
            amount = context.getString(R.string.bill_rmb, bill.getRmb());
        } else if (type == 2) {
            amount = context.getString(R.string.bill_diamonds, signed(bill.getDiamonds()));
        } else {
            amount = context.getString(R.string.bill_gold, signed(bill.getGold()));
        }
        ((TextView) holder.itemView.findViewById(R.id.bill_amount)).setText(amount);
    }

    /**
     * Only positive values get a "+": 5 gives "+5", 0 gives "0" and -3 gives "-3". The null test
     * comes first, so a null is never unboxed.
     */
    private static String signed(Integer n) {
        return n != null && n > 0 ? "+" + n : String.valueOf(n);
    }
}
