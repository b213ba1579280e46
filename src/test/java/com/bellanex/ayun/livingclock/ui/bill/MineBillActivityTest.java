package com.bellanex.ayun.livingclock.ui.bill;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Bill;
import stubserver.StubState;
import unnamed.BaseRecyclerAdapter;
import unnamed.CoinRecordFragment;
import unnamed.DiamondRecordFragment;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.RechargeRecordFragment;
import unnamed.RewardManager;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MineBillActivityTest {

    /** Name and amount of the tab's first record, once its list has one. */
    private static String firstRow(MineBillActivity activity, int tab, Class<? extends Fragment> page) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(tab);
        TestServer.await(() -> row(activity, page) != null);
        View row = row(activity, page);
        return ((TextView) row.findViewById(R.id.bill_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.bill_amount)).getText();
    }

    private static View row(MineBillActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = activity.fragment(page);
        RecyclerView.ViewHolder holder = fragment == null || fragment.getView() == null ? null
                : ((RecyclerView) fragment.getView()).findViewHolderForAdapterPosition(0);
        return holder == null || holder.getItemViewType() == BaseRecyclerAdapter.TYPE_STATUS ? null : holder.itemView;
    }

    @Test
    public void threeTabsListTheUsersRecordsAfterAnExchange() {
        TestServer.start();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-2");
        RewardManager.get().onExchange("sqx03", RewardManager.get().callBackAward());
        TestServer.await(() -> UserManager.get().getUser() != null);

        MineBillActivity activity = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        assertEquals("钻石充值 ¥6", firstRow(activity, 0, RechargeRecordFragment.class));
        assertEquals("后台弹出奖励 +5 钻石", firstRow(activity, 1, DiamondRecordFragment.class));
        assertEquals("后台弹出奖励 +20 金币", firstRow(activity, 2, CoinRecordFragment.class));
    }

    @Test
    public void theEndOfAListLoadsTheNextPage() {
        StubState state = TestServer.start().state();
        StubState.User user = state.addUser(2, "1990-01-01");
        for (int i = 0; i < 21; i++) {
            Bill bill = new Bill();
            bill.uid = user.profile.id;
            bill.gold = i + 1;
            state.bills.add(bill);
        }
        PreferenceStore.get().save(PrefKeys.apiAuth, user.apiAuth);
        MineBillActivity activity = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        firstRow(activity, 2, CoinRecordFragment.class);
        RecyclerView list = (RecyclerView) activity.fragment(CoinRecordFragment.class).getView();
        assertEquals(21, list.getAdapter().getItemCount()); // 20 records and the "loading" footer
        list.scrollToPosition(20);
        TestServer.await(() -> list.getAdapter().getItemCount() == 22); // 21 and "no more"
    }
}
