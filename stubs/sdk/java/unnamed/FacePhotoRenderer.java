package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the face-swap SDK's photo renderer; the SDK is not available here. When the surface
 * is created it decodes the photo at the path (reporting onLoadPhotoError when it can't) and, on each
 * frame the GLSurfaceView draws, hands the photo texture to the Callback's onDrawFrame. It has no GL
 * work of its own: the photo texture is numbered, not uploaded. With needRender each frame asks for
 * the next one; otherwise frames are drawn only when asked for.
 */
public class FacePhotoRenderer implements GLSurfaceView.Renderer {

    /** What the renderer reports; onDrawFrame returns the texture to show. */
    public interface Callback {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        int onDrawFrame(int photoTextureId, int photoWidth, int photoHeight, float[] mvpMatrix, long timeStamp);

        void onLoadPhotoError(String msg);

        void onSurfaceDestroy();
    }

    /** The photo's texture; 0 until the photo is loaded. */
    public int photoTextureId;
    public int photoWidth;
    public int photoHeight;

    private final String path;
    private final GLSurfaceView glSurfaceView;
    private final boolean needRender;
    private final Callback callback;
    private final float[] matrix = new float[16];

    public FacePhotoRenderer(Activity activity, String path, GLSurfaceView glSurfaceView, boolean needRender, Callback callback) {
        this.path = path;
        this.glSurfaceView = glSurfaceView;
        this.needRender = needRender;
        this.callback = callback;
        Matrix.setIdentityM(matrix, 0);
    }

    /** Starts drawing (the GL thread and its surface come back). */
    public void onCreate() {
        glSurfaceView.onResume();
    }

    /** Stops drawing and lets the photo go when the GL thread gets to it. */
    public void onDestroy() {
        glSurfaceView.queueEvent(() -> {
            photoTextureId = 0;
            callback.onSurfaceDestroy();
        });
        glSurfaceView.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Bitmap photo = path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
        if (photo == null) {
            callback.onLoadPhotoError("photo not readable: " + path);
        } else {
            photoWidth = photo.getWidth();
            photoHeight = photo.getHeight();
            photo.recycle();
            photoTextureId = 1;
        }
        callback.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        callback.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (photoTextureId == 0) {
            return;
        }
        callback.onDrawFrame(photoTextureId, photoWidth, photoHeight, matrix, SystemClock.elapsedRealtimeNanos());
        if (needRender) {
            glSurfaceView.requestRender();
        }
    }
}
