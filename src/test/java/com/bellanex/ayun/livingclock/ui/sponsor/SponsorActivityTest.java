/*
 * Robolectric tests for SponsorActivity's stock-right exchange against the stub server. setUp
 * resets the server, saves a seeded auth, and waits until the header's price has loaded. add opens
 * the exchange panel from the header row only when the panel is not already shown, types a round
 * count, taps add, and waits for canExchange. The tests then read the panel's result text, the
 * header fields, the stored diamonds, toasts and the activity result.
 */
package com.bellanex.ayun.livingclock.ui.sponsor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;


import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;
import com.bellanex.ayun.livingclock.ui.chat.RedEnvelopesActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.StubState;
import unnamed.ExchangeFragment;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.RechargeFragment;
import unnamed.ResultCodes;

@RunWith(RobolectricTestRunner.class)
public class SponsorActivityTest {
    private StubServer server;
    private SponsorActivity sponsor;

    @Before
    public void setUp() {
        server = TestServer.start();
        server.reset();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
        sponsor = Robolectric.buildActivity(SponsorActivity.class).setup().get();
        // A price of 0 means the header has not loaded yet. Tests that read it would otherwise
        // race the first request.
        TestServer.await(() -> sponsor.headerBean.getPrice() != 0);
    }

    private String header(int id) {
        View row = RedEnvelopesActivityTest.row(sponsor.findViewById(R.id.sponsor_recycler), 0);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the exchange panel from the header and adds that many rounds. */
    private void add(String rounds) {
        // The panel is opened only once, so repeated calls reuse the open panel. Waiting on
        // canExchange treats its return to true as the end of the request.
        if (sponsor.fragment(ExchangeFragment.class) == null) {
            RedEnvelopesActivityTest.row(sponsor.findViewById(R.id.sponsor_recycler), 0)
                    .findViewById(R.id.sponsor_buy).performClick();
            TestServer.await(() -> sponsor.fragment(ExchangeFragment.class) != null);
        }
        ((TextView) sponsor.findViewById(R.id.exchange_round)).setText(rounds);
        sponsor.findViewById(R.id.exchange_add).performClick();
        TestServer.await(() -> sponsor.canExchange);
    }

    private String result() {
        return ((TextView) sponsor.findViewById(R.id.exchange_result)).getText().toString();
    }

    @Test
    public void priceIsPerStockRightAndAnExchangeReloadsThenCloseGivesItsResult() {
        // 20 diamonds buy 3 stock rights.
        assertEquals("每股 6.667 钻石", header(R.id.sponsor_price));
        assertEquals("等级：普通会员", header(R.id.sponsor_grade));
        assertEquals("每日钻石", sponsor.auxiliaryList.get(0).getTitle());

        // Two rounds give 2 × 3 = 6 stock rights, costing 2 × 20 = 40 diamonds. The header then
        // shows the new spend and grade, and 60 diamonds remain stored.
        add("2");
        assertEquals("兑换成功", result());
        assertEquals("每股 6.667 钻石", ((TextView) sponsor.findViewById(R.id.exchange_price)).getText().toString());
        TestServer.await(() -> sponsor.headerBean.getSponsor() == 6);
        assertEquals("已花费：40 钻石", header(R.id.sponsor_spend));
        assertEquals("等级：白银股东", header(R.id.sponsor_grade));
        assertEquals(60, PreferenceStore.get().getI("diamonds"));

        // Closing sets the SPONSOR_CLOSE result code for the caller to read.
        sponsor.findViewById(R.id.sponsor_close).performClick();
        assertEquals(ResultCodes.SPONSOR_CLOSE, shadowOf(sponsor).getResultCode());
    }

    @Test
    public void anExchangeTheBalanceCantPayOpensRecharge() {
        // Ten rounds cost 10 × 20 = 200 diamonds, which the balance cannot pay. The result reads
        // as failed, the recharge panel opens, and the stock count stays 0.
        add("10");
        assertEquals("兑换未成功", result());
        TestServer.await(() -> sponsor.fragment(RechargeFragment.class) != null);
        assertEquals(0, sponsor.headerBean.getSponsor());
    }

    @Test
    public void badLoginAndARefusedExchangeToastTheirCodes() {
        // The server does not know the auth "gone", so the request is turned away with the login
        // error toast.
        PreferenceStore.get().save(PrefKeys.apiAuth, "gone");
        add("1");
        assertEquals("用户登录信息有误", ShadowToast.getTextOfLatestToast());
        assertEquals("兑换未成功", result());

        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
        // Setting status 0 on the gq01 event in the server's state makes the server refuse the
        // exchange. The refusal toasts "兑换失败" and leaves the exchange panel open.
        for (StubState.Event e : server.state().events) {
            if ("gq01".equals(e.tag)) {
                e.status = 0;
            }
        }
        add("1");
        assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(sponsor.fragment(ExchangeFragment.class));
    }
}
