/*
 * Checks that the feedback screen picks its title and icon from the "feedback" extra: "success"
 * gives the success title and finish icon, while "timeout" or no extra gives the failure title and
 * icon. It also checks that the close view finishes the screen.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityFeedBackTest {

    /**
     * A null argument leaves the extra out entirely, so the missing-extra case is tested rather
     * than an empty value.
     */
    private ActivityFeedBack open(String feedback) {
        Intent intent = new Intent(App.get(), ActivityFeedBack.class);
        if (feedback != null) {
            intent.putExtra("feedback", feedback);
        }
        return Robolectric.buildActivity(ActivityFeedBack.class, intent).setup().get();
    }

    private void assertShows(ActivityFeedBack activity, String title, int icon) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.feedback_title)).getText().toString());
        ImageView iconView = activity.findViewById(R.id.feedback_icon);
        // Compares the resource id the shadow recorded as the drawable's source.
        assertEquals(icon, shadowOf(iconView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void successShowsTheFinishIconAnythingElseTheFailedOne() {
        assertShows(open("success"), "操作成功", R.drawable.act_order_finish);
        assertShows(open("timeout"), "操作失败", R.drawable.act_order_failed);
        ActivityFeedBack none = open(null);
        assertShows(none, "操作失败", R.drawable.act_order_failed);

        none.findViewById(R.id.feedback_close).performClick();
        assertTrue(none.isFinishing());
    }
}
