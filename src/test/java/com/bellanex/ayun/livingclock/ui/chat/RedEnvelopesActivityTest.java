/*
 * Exercises the red envelope picker, opened over a test chat screen that records every bundle it
 * receives through onInteraction. setUp resets the stub server, saves a token and 100 diamonds,
 * and starts the opener. Each test opens the picker, waits for its two envelopes, then taps rows
 * and the bottom bar. The checks cover sending a chosen envelope, falling back to recharge when
 * diamonds run short, confirming with nothing chosen, and toggling a single selection. That
 * selection is kept in a static list on the picker.
 */
package com.bellanex.ayun.livingclock.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pers.ayun.original_com.act.BaseActivity;
import unnamed.BillingService;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.RechargeFragment;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopesActivityTest {

    /** The chat screen that opens the red envelopes. */
    public static class Opener extends BaseActivity {
        /**
         * Bundles in arrival order; an empty list means nothing was sent back.
         */
        final List<Bundle> got = new ArrayList<>();

        @Override
        public void onInteraction(Bundle bundle) {
            got.add(bundle);
        }
    }

    private Opener opener;

    @Before
    public void setUp() {
        TestServer.start().reset();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
        // With 100 diamonds the first envelope can be paid for and the second cannot.
        PreferenceStore.get().save("diamonds", 100);
        // The opener is started before any picker, so it is there to receive what the picker
        // sends.
        opener = Robolectric.buildActivity(Opener.class).setup().get();
    }

    private RedEnvelopesActivity open() {
        RedEnvelopesActivity re = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        // The envelopes arrive from the server after setup, so the list size is polled.
        TestServer.await(() -> re.mList.size() == 2);
        return re;
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920, so findViewHolderForAdapterPosition
     * has bound holders to return.
     */
    public static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void aChosenEnvelopeGoesToTheOpenerAndTheScreenCloses() {
        RedEnvelopesActivity re = open();
        assertEquals("小红包", re.mList.get(0).getName());
        // Selecting a row shows the bottom bar, and tapping the bar confirms the choice.
        row(re.viewBinding.recyclerView, 0).performClick();
        assertEquals(View.VISIBLE, re.viewBinding.bottomBar.getVisibility());
        re.viewBinding.bottomBar.performClick();

        assertTrue(re.isFinishing());
        Bundle sent = opener.got.get(0);
        assertEquals("RedEnvelopes-Stopper", sent.getString("type"));
        assertEquals("hb01", sent.getString("eventTag"));
        // The first envelope's cost of 10 is sent as a change of -10 diamonds.
        assertEquals(-10, sent.getInt("diamonds"));
    }

    @Test
    public void tooFewDiamondsOpenRechargeWhichAnswersUnpaidAndSendsBackOnLeaving() {
        RedEnvelopesActivity re = open();
        row(re.viewBinding.recyclerView, 1).performClick();
        re.viewBinding.bottomBar.performClick();
        // The recharge page opens asynchronously, so its fragment is polled for.
        TestServer.await(() -> re.fragment(RechargeFragment.class) != null);
        assertFalse(re.isFinishing());
        assertEquals(View.GONE, re.viewBinding.bottomBar.getVisibility());

        LinearLayout packs = re.findViewById(R.id.recharge_list);
        TestServer.await(() -> packs.getChildCount() == 2);
        packs.getChildAt(0).performClick();
        // Until the billing service is told to answer paid, a purchase reports unpaid and the
        // balance stays at 100.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(100, PreferenceStore.get().getI("diamonds"));

        BillingService.get().answerPaidForTest(true);
        packs.getChildAt(0).performClick();
        // A paid first pack raises the balance from 100 to 160.
        TestServer.await(() -> PreferenceStore.get().getI("diamonds") == 160);

        // Leaving recharge brings the bar back and sends nothing to the opener.
        re.findViewById(R.id.recharge_back).performClick();
        TestServer.await(() -> re.fragment(RechargeFragment.class) == null);
        assertEquals(View.VISIBLE, re.viewBinding.bottomBar.getVisibility());
        assertTrue(opener.got.isEmpty());
    }

    @Test
    public void noneChosenToasts() {
        RedEnvelopesActivity re = open();
        re.viewBinding.bottomBar.performClick();
        assertEquals("选择失败", ShadowToast.getTextOfLatestToast());
        assertFalse(re.isFinishing());
    }

    @Test
    public void aTapSelectsOnlyThatEnvelopeAndASecondTapClearsIt() {
        RedEnvelopesActivity re = open();
        RecyclerView list = re.viewBinding.recyclerView;
        row(list, 0).performClick();
        row(list, 1).performClick();
        // One flag per envelope; selecting row 1 clears row 0, so at most one is selected.
        assertEquals(List.of(false, true), RedEnvelopesActivity.isCheckeds);
        assertTrue(row(list, 1).isSelected());
        assertFalse(row(list, 0).isSelected());
        // Finishing and opening again checks that the static flags start clear on a new visit.
        re.finish();

        // A new visit starts with nothing selected.
        RedEnvelopesActivity again = open();
        assertFalse(row(again.viewBinding.recyclerView, 1).isSelected());
        row(again.viewBinding.recyclerView, 1).performClick();
        assertEquals(View.VISIBLE, again.viewBinding.bottomBar.getVisibility());
        // A second tap on the selected row clears it and hides the bar.
        row(again.viewBinding.recyclerView, 1).performClick();
        assertEquals(List.of(false, false), RedEnvelopesActivity.isCheckeds);
        assertEquals(View.GONE, again.viewBinding.bottomBar.getVisibility());
    }
}
