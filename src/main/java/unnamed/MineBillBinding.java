/*
 * Inflates the bill screen's layout once and looks up its back button, tabs and pager, so the
 * screen uses these fields instead of repeated findViewById calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bellanex.ayun.livingclock.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of mine_bill.xml (MineBillActivity).
 */
public class MineBillBinding {
    private final View root;
    public final View backButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private MineBillBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static MineBillBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout attributes from the XML are not applied as
        // layout params.
        return new MineBillBinding(inflater.inflate(R.layout.mine_bill, null, false));
    }

    public View getRoot() {
        return root;
    }
}
