package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the face-swap SDK's video renderer; the SDK is not available here. It plays the path
 * (a file or a URL) through android.media.MediaPlayer and, on each frame the GLSurfaceView draws, hands the video texture to the Callback's onDrawFrame; until
 * the video is started it asks its surface for the next frame. It has no GL work of its own: the video
 * texture is numbered, not decoded into.
 */
public class VideoRenderer implements GLSurfaceView.Renderer {

    /** What the renderer reports; onDrawFrame returns the texture to show. */
    public interface Callback {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        int onDrawFrame(int videoTextureId, int videoWidth, int videoHeight, float[] mvpMatrix, long timeStamp);

        void onSurfaceDestroy();

        void onLoadVideoError(String msg);
    }

    /** The current frame's texture transform. */
    public final float[] textureMatrix = new float[16];

    private final Activity activity;
    private final String path;
    private final GLSurfaceView glSurfaceView;
    private final Callback callback;
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener completionListener;
    private boolean prepared;
    private boolean pausedWhilePlaying;
    private int videoTextureId;
    private int videoWidth;
    private int videoHeight;

    public VideoRenderer(Activity activity, String path, GLSurfaceView glSurfaceView, Callback callback) {
        this.activity = activity;
        this.path = path;
        this.glSurfaceView = glSurfaceView;
        this.callback = callback;
        Matrix.setIdentityM(textureMatrix, 0);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    /** Plays the video from its start; callable from the GL thread. */
    public void playMedia() {
        activity.runOnUiThread(this::startMedia);
    }

    /** Null until playMedia has run. */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Pauses a running video and the drawing (the GL surface goes); may be called again, and
     * onResume undoes it.
     */
    public void onPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausedWhilePlaying = true;
        }
        glSurfaceView.queueEvent(() -> {
            videoTextureId = 0;
            callback.onSurfaceDestroy();
        });
        glSurfaceView.onPause();
    }

    public void onResume() {
        glSurfaceView.onResume();
        if (pausedWhilePlaying) {
            pausedWhilePlaying = false;
            mediaPlayer.start();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        videoTextureId = 1;
        callback.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        callback.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (videoTextureId == 0) {
            return;
        }
        callback.onDrawFrame(videoTextureId, videoWidth, videoHeight, textureMatrix, SystemClock.elapsedRealtimeNanos());
        if (mediaPlayer == null) {
            glSurfaceView.requestRender();
        }
    }

    private void startMedia() {
        if (mediaPlayer != null) {
            if (prepared) {
                pausedWhilePlaying = false;
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            glSurfaceView.requestRender();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            callback.onLoadVideoError("video error " + what + "/" + extra + ": " + path);
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
            callback.onLoadVideoError(e.toString());
        }
    }
}
