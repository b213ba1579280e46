package unnamed;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of f_p_photo (FPPhotoActivity); its back view calls the screen's onClickBack from the
 * layout.
 */
public class FPPhotoBinding {
    private final View root;
    public final GLSurfaceView glSurfaceView;

    private FPPhotoBinding(View root) {
        this.root = root;
        glSurfaceView = root.findViewById(R.id.glSurfaceView);
    }

    public static FPPhotoBinding inflate(LayoutInflater inflater) {
        return new FPPhotoBinding(inflater.inflate(R.layout.f_p_photo, null, false));
    }

    public View getRoot() {
        return root;
    }
}
