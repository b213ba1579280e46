/*
 * Checks that the face photo screen loads the photo whose path is saved in preferences into its
 * renderer. A 40 by 30 PNG is written to app storage, its path is saved, and the screen is
 * started. The renderer's GL callbacks are then called by hand. Its recorded photo size must match
 * the file, and the back view must close the screen.
 */
package com.bellanex.ayun.livingclock.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FPPhotoActivityTest {

    @Test
    public void rendersTheSavedPhotoThroughTheFaceSwap() throws Exception {
        File photo = new File(App.get().getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank bitmap is enough, since only its dimensions are checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceStore.get().save("facePhoto", photo.getPath());
        FPPhotoActivity activity = Robolectric.buildActivity(FPPhotoActivity.class).setup().get();

        // What the GL thread does once the surface exists.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onDrawFrame(null);

        // The size comes from the file, so 40 by 30 shows the saved photo was read.
        assertEquals(40, activity.renderer.photoWidth);
        assertEquals(30, activity.renderer.photoHeight);
        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }
}
