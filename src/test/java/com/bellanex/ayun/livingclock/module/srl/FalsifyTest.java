/*
 * Checks that a SmartRefreshLayout fitted with the Falsify header and footer springs back after a
 * pull in either direction, firing neither refresh nor load-more. Synthetic touch gestures go
 * straight to the layout. The main looper is then idled so the release animation settles before
 * each state check. Listener calls are counted in a shared array.
 */
package com.bellanex.ayun.livingclock.module.srl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FalsifyTest {
    /**
     * Index 0 counts refresh callbacks and index 1 load-more callbacks; the test expects their sum
     * to stay 0.
     */
    private final int[] refreshes = new int[2];

    /**
     * Simulates a drag: a down at (100, 400), then ten moves 16 ms apart, each a further tenth of
     * dy. With dy 600 the last move reaches y 1000. An up at the final point follows 200 ms after
     * the down. A positive dy pulls the header down and a negative one pulls the footer up.
     */
    private void pull(SmartRefreshLayout layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Three seconds of looper time let the spring-back finish, so getState reads the settled
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void pullThenReleaseClosesWithoutRefreshing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.setRefreshHeader(new FalsifyHeader(activity));
        layout.setRefreshContent(new View(activity));
        layout.setRefreshFooter(new FalsifyFooter(activity));
        layout.setOnRefreshListener(l -> refreshes[0]++);
        layout.setOnLoadMoreListener(l -> refreshes[1]++);
        activity.setContentView(layout);
        // Lets the layout attach and lay out before the first gesture is sent.
        shadowOf(Looper.getMainLooper()).idle();

        pull(layout, 600);
        assertEquals(RefreshState.None, layout.getState());
        pull(layout, -600);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(0, refreshes[0] + refreshes[1]);
    }
}
