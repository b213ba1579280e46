/*
 * Covers phone binding: requesting a code, the countdown that blocks repeat requests, checks on
 * the phone and code inputs, the agreement toggle, and a successful or refused submit against the
 * stub server. setUp adds a user on the server and saves its auth token, so the screen acts on
 * that user. isClickMsg is true while a code request may be sent, and isClickSub is false after a
 * submit that was refused. The saved phone preference shows which number a code was last requested
 * for.
 */
package com.bellanex.ayun.livingclock.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubState;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneMsgActivityTest {
    /**
     * The server-side user, read back to see what the server stored.
     */
    private StubState.User user;
    private BindingPhoneMsgActivity activity;

    @Before
    public void setUp() {
        // Adds user 1 with a birthday and keeps the returned record.
        user = TestServer.start().state().addUser(1, "2000-01-01");
        PreferenceStore.get().save(PrefKeys.apiAuth, user.apiAuth);
        activity = Robolectric.buildActivity(BindingPhoneMsgActivity.class).setup().get();
    }

    /**
     * Types the number and taps the code button; the screen checks the number before sending.
     */
    private void getCode(String phone) {
        activity.viewBinding.phoneInput.setText(phone);
        activity.viewBinding.getCodeButton.performClick();
    }

    private void submit(String code) {
        activity.viewBinding.codeInput.setText(code);
        activity.viewBinding.loginButton.performClick();
    }

    /**
     * Stays empty until a code request passes the checks.
     */
    private String savedPhone() {
        return PreferenceStore.get().getS(PrefKeys.valueMsgPhone_s);
    }

    @Test
    public void bindsThePhoneStoresTheUserAndCloses() {
        getCode("13912345678");
        submit("1234");
        // The loading view shows as soon as a valid submit goes out.
        assertEquals(View.VISIBLE, activity.viewBinding.loadingView.getVisibility());
        TestServer.await(activity::isFinishing);
        assertTrue(UserManager.get().getUser().toUserBaseInfoBeanString().contains("phone='13912345678'"));
        // The server stored the phone, and the saved token is unchanged.
        assertEquals("13912345678", user.profile.phone);
        assertEquals(user.apiAuth, PreferenceStore.get().getS(PrefKeys.apiAuth));
        assertTrue(PreferenceStore.get().getB(PrefKeys.isLogin));
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefused() {
        getCode("");
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits, yet refused as malformed; the flag stays true, so a valid request can
        // still go.
        getCode("12912345678");
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isClickMsg);
        assertEquals("", savedPhone());
    }

    @Test
    public void aCodeThatIsNotFourDigitsSendsNothing() {
        getCode("13912345678");
        submit("");
        assertEquals("请先填写验证码", ShadowToast.getTextOfLatestToast());
        // Three digits are rejected on the device: the loading view stays hidden and the server
        // phone stays empty.
        submit("123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.viewBinding.loadingView.getVisibility());
        assertFalse(activity.isClickSub);
        assertEquals("", user.profile.phone);
    }

    @Test
    public void theAgreementToggledOffBlocksSubmit() {
        getCode("13912345678");
        // Agreement starts checked; one tap unchecks it and a second tap checks it again.
        activity.viewBinding.agreementButton.performClick();
        assertEquals(R.drawable.agreement_unchecked, shadowOf(activity.viewBinding.agreementCheck.getDrawable()).getCreatedFromResId());
        submit("1234");
        // Submitting while unchecked only shows the agreement tip.
        assertEquals(App.get().getString(R.string.agreement_unchecked_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isClickSub);
        activity.viewBinding.agreementButton.performClick();
        assertEquals(R.drawable.agreement_checked, shadowOf(activity.viewBinding.agreementCheck.getDrawable()).getCreatedFromResId());
        assertTrue(activity.agreement);
    }

    @Test
    public void theCountdownBlocksASecondRequestUntilItEnds() {
        getCode("13912345678");
        // The countdown starts at 60 seconds in the counting color.
        assertEquals("60S后重新获取", activity.viewBinding.getCodeButton.getText().toString());
        assertEquals(App.get().getColor(R.color.count_down_counting), activity.viewBinding.getCodeButton.getCurrentTextColor());
        // One second of virtual time moves it to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59S后重新获取", activity.viewBinding.getCodeButton.getText().toString());

        // During the countdown a new number is ignored, so the saved phone stays the first one.
        getCode("13987654321");
        assertEquals("13912345678", savedPhone());

        // 1 + 59 = 60 seconds end the countdown, restoring the label and the finished color and
        // allowing another request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("重新获取", activity.viewBinding.getCodeButton.getText().toString());
        assertEquals(App.get().getColor(R.color.count_down_finished), activity.viewBinding.getCodeButton.getCurrentTextColor());
        assertTrue(activity.isClickMsg);
        getCode("13987654321");
        assertEquals("13987654321", savedPhone());
        // The second request saved the new number, and the countdown blocks again.
        assertFalse(activity.isClickMsg);
    }

    @Test
    public void aServerRefusalClosesWithoutLogin() {
        // An auth token the server does not know, so the bind is refused.
        PreferenceStore.get().save(PrefKeys.apiAuth, "no-such-user");
        getCode("13912345678");
        submit("1234");
        // The refusal still closes the screen, but with no login, no user and no phone on the
        // server.
        TestServer.await(activity::isFinishing);
        assertFalse(activity.isClickSub);
        assertFalse(PreferenceStore.get().getB(PrefKeys.isLogin));
        assertNull(UserManager.get().getUser());
        assertEquals("", user.profile.phone);
    }
}
