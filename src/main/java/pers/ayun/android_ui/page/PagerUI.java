/*
 * Keeps the added pages in a list that the pager adapter reads by position, so a page's position
 * is the order in which setPageItem was called. The adapter's size and titles come from the
 * arguments of setPagerAdapter, not from the list.
 */
package pers.ayun.android_ui.page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pers.ayun.original_com.act.BaseFragmentActivity;

/**
 * A screen of fragment pages with tabs: add pages with setPageItem(fragmentStarter(f)) in tab order,
 * then setPagerAdapter and setTabLayout.
 */
public class PagerUI extends BaseFragmentActivity {
    /**
     * Shared with the adapter created later, so pages appended after setPagerAdapter can still be
     * returned by getItem, although getCount stays fixed.
     */
    private final List<PageItem> pageItems = new ArrayList<>();

    /**
     * One page of the pager.
     */
    public static class PageItem {
        public final Fragment fragment;

        public PageItem(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    public PageItem fragmentStarter(Fragment fragment) {
        return new PageItem(fragment);
    }

    public void setPageItem(PageItem pageItem) {
        pageItems.add(pageItem);
    }

    public void setPagerAdapter(ViewPager viewPager, final int count, final String[] titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; its neighbours stop at started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same stored instance every time; position must be below
                // pageItems.size(), or get throws IndexOutOfBoundsException.
                return pageItems.get(position).fragment;
            }

            @Override
            public int getCount() {
                // The caller must keep count no larger than both the number of added pages and
                // titles.length.
                return count;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    public void setTabLayout(TabLayout tabLayout, ViewPager viewPager) {
        // The tab labels come from the adapter's getPageTitle, that is, from titles in page order.
        tabLayout.setupWithViewPager(viewPager);
    }
}
