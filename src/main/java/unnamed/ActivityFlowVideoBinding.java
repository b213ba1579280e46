/*
 * Inflates activity_flow_video and keeps its TabLayout and ViewPager, looked up by id once at
 * construction; the two are not linked here, so any pairing of tabs and pages happens in the
 * caller, and getRoot returns the tree to display.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bellanex.ayun.livingclock.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_flow_video (ActivityFlowVideo).
 */
public class ActivityFlowVideoBinding {
    private final View root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivityFlowVideoBinding(View root) {
        this.root = root;
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityFlowVideoBinding inflate(LayoutInflater inflater) {
        return new ActivityFlowVideoBinding(inflater.inflate(R.layout.activity_flow_video, null, false));
    }

    public View getRoot() {
        return root;
    }
}
