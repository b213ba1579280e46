/*
 * Opens the video feed screen with a tab tag and an optional exchange event, then checks the tab
 * layout and selection, the exchange reaching the stub server, handling of a refused exchange, and
 * how back presses defer to the embedded widget. setUp resets the stub server and saves a seeded
 * auth token before every test, so exchanges act on a known user.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.TestServer;
import com.bytedance.sdk.dp.IDPWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.HttpLogManager;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ActivityFlowVideoTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        server.reset();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
    }

    /**
     * Returns the controller, not the activity, so a test can drive later lifecycle steps.
     */
    private static ActivityController<ActivityFlowVideo> open(String flowTag, String expand) {
        Intent intent = new Intent(App.get(), ActivityFlowVideo.class).putExtra("flowTag", flowTag).putExtra("expand", expand);
        return Robolectric.buildActivity(ActivityFlowVideo.class, intent).setup();
    }

    @Test
    public void twoTabsTheTagChoosesOneAndExpandExchanges() {
        ActivityFlowVideo activity = open("grid", "dpsp1").get();
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        assertEquals("休息一会", activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("先看看", activity.binding.tabLayout.getTabAt(1).getText().toString());
        // The "grid" tag selects the second tab; "draw" further down selects the first.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The exchange runs after setup and the user is only filled in when its answer arrives.
        TestServer.await(() -> UserManager.get().getUser() != null);
        // Exchanging the given event credits the gold and records one bill on the server.
        assertEquals(55, UserManager.get().getUser().getGold());
        assertEquals(1, server.state().bills.size());
        assertEquals(0, open("draw", null).get().binding.viewPager.getCurrentItem());
    }

    @Test
    public void aRefusedExchangeIsOnlyLoggedAndTheScreenCarriesOn() {
        ActivityFlowVideo activity = open("draw", "no-such-event").get();
        // Two log entries are awaited before checking; the refusal leaves no user and does not
        // close the screen.
        TestServer.await(() -> HttpLogManager.get().queryList().size() >= 2);
        assertFalse(activity.isFinishing());
        assertEquals(null, UserManager.get().getUser());
    }

    @Test
    public void backIsBlockedWhileAWidgetCannotGoBack() {
        ActivityController<ActivityFlowVideo> controller = open("draw", null);
        ActivityFlowVideo activity = controller.get();
        IDPWidget grid = activity.gridWidget;
        boolean[] canBack = {false};
        // Keeps the real widget's fragment but controls back handling; destroy clears the flag so
        // its call can be observed.
        activity.gridWidget = new IDPWidget() {
            public Fragment getFragment() { return grid.getFragment(); }
            public boolean canBackPress() { return canBack[0]; }
            public void destroy() { canBack[0] = false; }
        };
        // While the widget cannot go back, the back press is swallowed.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        canBack[0] = true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The flag dropping back to false shows the screen destroyed the replacement widget during
        // teardown.
        assertFalse(canBack[0]);
    }
}
