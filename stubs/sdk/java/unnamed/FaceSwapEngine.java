package unnamed;

import android.opengl.GLSurfaceView;

import com.bellanex.ayun.livingclock.App;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the face-swap SDK's engine (the screens also call it FaceRenderer and FaceSwapper);
 * the SDK is not available here. It keeps the mix, edge (blur radius) and sharpen settings, redraws
 * the surface when one changes, counts the frames it is given, and hands each frame's input texture
 * back unchanged.
 */
public class FaceSwapEngine {
    private static FaceSwapEngine instance;
    private final App app;
    private WeakReference<GLSurfaceView> glSurfaceView = new WeakReference<>(null);
    private float mix;
    private float blurRadius;
    private float sharpen;
    private int renderedFrames;
    private String faceSource;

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
        mix = value;
        requestRender();
    }

    public void setSwapFaceBlurRadius(float value) {
        blurRadius = value;
        requestRender();
    }

    public void setSwapFaceSharpen(float value) {
        sharpen = value;
        requestRender();
    }

    /** A video frame (its texture and transform) swapped with the face: the input texture comes back. */
    public synchronized int renderSwapFaceRGB(int texture, float[] textureMatrix, String faceSource) {
        return render(texture, faceSource);
    }

    /** A photo (its texture) swapped with the face: the input texture comes back. */
    public synchronized int renderSwapFaceRGB(int texture, int photoTexture, String faceSource) {
        return render(texture, faceSource);
    }

    public float getSwapFaceMix() {
        return mix;
    }

    public float getSwapFaceBlurRadius() {
        return blurRadius;
    }

    public float getSwapFaceSharpen() {
        return sharpen;
    }

    public synchronized int getRenderedFrames() {
        return renderedFrames;
    }

    public synchronized String getFaceSource() {
        return faceSource;
    }

    private int render(int texture, String faceSource) {
        renderedFrames++;
        this.faceSource = faceSource;
        return texture;
    }

    private void requestRender() {
        GLSurfaceView view = glSurfaceView.get();
        if (view != null) {
            view.requestRender();
        }
    }
}
