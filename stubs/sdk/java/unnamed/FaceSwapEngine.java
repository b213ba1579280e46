package unnamed;

import android.opengl.GLSurfaceView;

import com.bellanex.ayun.livingclock.App;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the face-swap SDK's engine; the SDK is not available here. It redraws the surface when
 * the mix, edge (blur radius) or sharpen setting changes, and hands each frame's input texture back
 * unchanged.
 */
public class FaceSwapEngine {
    private static FaceSwapEngine instance;
    private final App app;
    private WeakReference<GLSurfaceView> glSurfaceView = new WeakReference<>(null);

    private FaceSwapEngine(App app) {
        this.app = app;
    }

    public static synchronized FaceSwapEngine getInstance() {
        if (instance == null || instance.app != App.get()) {
            instance = new FaceSwapEngine(App.get());
        }
        return instance;
    }

    public void setGlSurfaceView(GLSurfaceView view) {
        glSurfaceView = new WeakReference<>(view);
    }

    public void setSwapFaceMix(float value) {
        requestRender();
    }

    public void setSwapFaceBlurRadius(float value) {
        requestRender();
    }

    public void setSwapFaceSharpen(float value) {
        requestRender();
    }

    /** A video frame (its texture and transform) swapped with the face: the input texture comes back. */
    public int renderSwapFaceRGB(int texture, float[] textureMatrix, String faceSource) {
        return texture;
    }

    /** A photo (its texture) swapped with the face: the input texture comes back. */
    public int renderSwapFaceRGB(int texture, int photoTexture, String faceSource) {
        return texture;
    }

    private void requestRender() {
        GLSurfaceView view = glSurfaceView.get();
        if (view != null) {
            view.requestRender();
        }
    }
}
