/*
 * Drives registration through the screen against the stub server: pick gender and birthday, tap
 * next, then check that the activity finishes into the main screen. It also checks that the user,
 * login flag, auth token, diamond balance and an earlier stored alarm are updated. The second test
 * sends a birthday the server refuses, checks that nothing is stored and the screen stays, then
 * retries with a valid date. setUp starts the stub server before building the activity, so the
 * activity's requests have somewhere to go.
 */
package com.bellanex.ayun.livingclock.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;
import com.bellanex.ayun.livingclock.mvp.model.UserBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntityDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Built fresh for each test in setUp.
     */
    private RegisterActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registersStoresTheUserAndOpensMain() {
        AlarmsEntityDao alarms = App.get().getDaoSession().getAlarmsEntityDao();
        // An alarm stored before registering, with no owner set; the last assertion checks that
        // registration gave it the new user's id.
        long lid = alarms.insert(new AlarmsEntity());
        activity.viewBinding.femaleIcon.performClick();
        // Tapping the female icon swaps both icons' drawables: female shows its selected image and
        // male its unselected one.
        assertEquals(R.mipmap.female, shadowOf(activity.viewBinding.femaleIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.un_male, shadowOf(activity.viewBinding.maleIcon.getDrawable()).getCreatedFromResId());
        ((DatePicker) activity.viewBinding.datePickerContainer.getChildAt(0)).updateDate(1999, 2, 21);
        // updateDate above takes a zero-based month, so 2 is March and the label reads 1999-03-21,
        // followed by the zodiac and gender label for that date.
        assertEquals("1999-03-21 白羊座女生", activity.viewBinding.birthdayText.getText().toString());

        activity.viewBinding.nextButton.performClick();
        // Registration runs asynchronously; the activity finishing marks its end.
        TestServer.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RegisterActivity", next.getStringExtra("tag"));
        UserBean user = UserManager.get().getUser();
        // Female is sent as gender 2.
        assertTrue(user.toUserBaseInfoBeanString().contains("gender=2, birthday='1999-03-21'"));
        assertTrue(PreferenceStore.get().getB(PrefKeys.isLogin));
        // The saved auth token must name a user the stub server knows.
        assertNotNull(TestServer.start().state().user(PreferenceStore.get().getS(PrefKeys.apiAuth)));
        assertEquals(20, PreferenceStore.get().getI("diamonds"));
        assertEquals(user.getId(), alarms.load(lid).getUid());
    }

    @Test
    public void aServerRefusalShowsFailureAndTheMessageThenARetryRegisters() {
        // Set directly, skipping the picker, since month 13 cannot be picked there; the server
        // refuses it.
        activity.birthday = "2000-13-01";
        activity.viewBinding.nextButton.performClick();
        // The button text turning to the failure word marks the refused request, and the server's
        // message shows as a toast.
        TestServer.await(() -> "失败".equals(activity.viewBinding.nextButton.getText().toString()));
        assertEquals("生日无效", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceStore.get().getB(PrefKeys.isLogin));
        assertFalse(activity.isFinishing());

        // another date, and a second tap registers
        ((DatePicker) activity.viewBinding.datePickerContainer.getChildAt(0)).updateDate(1999, 2, 21);
        // Updating the picker replaces the bad birthday, so this tap registers.
        activity.viewBinding.nextButton.performClick();
        TestServer.await(activity::isFinishing);
        assertTrue(PreferenceStore.get().getB(PrefKeys.isLogin));
    }
}
