/*
 * Checks that the photo screen loads the image named by its "url" extra and falls back to a
 * default drawable when the extra is absent.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityPhotoTest {

    /**
     * Builds the screen from the intent and returns the resource id the photo view's drawable was
     * created from.
     */
    private int shownRes(Intent intent) {
        ActivityPhoto activity = Robolectric.buildActivity(ActivityPhoto.class, intent).setup().get();
        return shadowOf(((ImageView) activity.findViewById(R.id.photo_view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheUrlElseTheDefaultImage() {
        // An android.resource URI pointing at a known drawable, so the loaded image can be matched
        // by its resource id.
        String url = "android.resource://com.bellanex.ayun.livingclock/" + R.drawable.act_order_finish;
        assertEquals(R.drawable.act_order_finish, shownRes(new Intent(App.get(), ActivityPhoto.class).putExtra("url", url)));
        assertEquals(R.drawable.photo_default, shownRes(new Intent(App.get(), ActivityPhoto.class)));
    }
}
