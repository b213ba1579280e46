/*
 * Inflates activity_photo and keeps its one ImageView, found by id in the private constructor, so
 * inflate is the only entry point; getRoot returns the inflated tree for the activity to set as
 * content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_photo.xml (ActivityPhoto).
 */
public class ActivityPhotoBinding {
    private final View root;
    public final ImageView photoView;

    private ActivityPhotoBinding(View root) {
        this.root = root;
        photoView = root.findViewById(R.id.photo_view);
    }

    public static ActivityPhotoBinding inflate(LayoutInflater inflater) {
        return new ActivityPhotoBinding(inflater.inflate(R.layout.activity_photo, null, false));
    }

    public View getRoot() {
        return root;
    }
}
