/*
 * Inflates activity_sponsor and keeps its close view and its RecyclerView, both found by id once
 * in the private constructor; the list gets no layout manager or adapter here, and getRoot returns
 * the tree to display.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;

public class ActivitySponsorBinding {
    private final View root;
    public final View closeButton;
    public final RecyclerView sponsorRecycler;

    private ActivitySponsorBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.sponsor_close);
        sponsorRecycler = root.findViewById(R.id.sponsor_recycler);
    }

    public static ActivitySponsorBinding inflate(LayoutInflater inflater) {
        return new ActivitySponsorBinding(inflater.inflate(R.layout.activity_sponsor, null, false));
    }

    public View getRoot() {
        return root;
    }
}
