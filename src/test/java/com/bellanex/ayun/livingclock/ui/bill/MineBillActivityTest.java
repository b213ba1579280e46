/*
 * Checks the bill screen's three record tabs against the stub server. A user with bills of one
 * kind is added to the stub state and made current by saving its token. Each tab's first list row
 * is read once its fragment has loaded. One test also checks that reaching the end of a list
 * fetches the next page.
 */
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
        // The list fills asynchronously after the tab is chosen, so the row is polled for.
        TestServer.await(() -> row(activity, page) != null);
        View row = row(activity, page);
        return ((TextView) row.findViewById(R.id.bill_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.bill_amount)).getText();
    }

    private static View row(MineBillActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = activity.fragment(page);
        // A missing fragment or view means the tab has not been built yet, and position 0 may not
        // be bound yet.
        RecyclerView.ViewHolder holder = fragment == null || fragment.getView() == null ? null
                : ((RecyclerView) fragment.getView()).findViewHolderForAdapterPosition(0);
        // A holder of the status type is not a record, so it also counts as no row yet.
        return holder == null || holder.getItemViewType() == BaseRecyclerAdapter.TYPE_STATUS ? null : holder.itemView;
    }

    /** A new user with bills of that kind (amounts 1..n); a recharge record is what the payment leaves. */
    private static void userWithBills(String kind, int n) {
        StubState state = TestServer.start().state();
        StubState.User user = state.addUser(2, "1990-01-01");
        for (int i = 1; i <= n; i++) {
            StubState.Bill bill = new StubState.Bill();
            bill.userId = user.profile.id;
            bill.kind = kind;
            bill.name = "钻石充值";
            // Record i gets rmb and gold of i, so the first record shows amount 1.
            bill.rmb = i;
            bill.gold = i;
            state.bills.add(bill);
        }
        // Saving this user's token makes the screen's requests ask for this user's bills.
        PreferenceStore.get().save(PrefKeys.apiAuth, user.apiAuth);
    }

    @Test
    public void threeTabsListTheUsersRecordsAfterAnExchange() {
        userWithBills("recharge", 1);
        // The exchange is meant to leave the diamond and coin records read from tabs 1 and 2. The
        // test waits for a current user before opening the screen.
        RewardManager.get().onExchange("sqx03", RewardManager.get().callBackAward());
        TestServer.await(() -> UserManager.get().getUser() != null);

        MineBillActivity activity = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        assertEquals("钻石充值 ¥1", firstRow(activity, 0, RechargeRecordFragment.class));
        assertEquals("后台弹出奖励 +5 钻石", firstRow(activity, 1, DiamondRecordFragment.class));
        assertEquals("后台弹出奖励 +20 金币", firstRow(activity, 2, CoinRecordFragment.class));
    }

    @Test
    public void theEndOfAListLoadsTheNextPage() {
        userWithBills("coin", 21);
        MineBillActivity activity = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        firstRow(activity, 2, CoinRecordFragment.class);
        RecyclerView list = (RecyclerView) activity.fragment(CoinRecordFragment.class).getView();
        assertEquals(21, list.getAdapter().getItemCount()); // 20 records and the "loading" footer
        // Scrolling to the footer at position 20 makes the list ask for the next page, which holds
        // the 21st record.
        list.scrollToPosition(20);
        TestServer.await(() -> list.getAdapter().getItemCount() == 22); // 21 and "no more"
    }
}
