package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer (not served by any registry here): a small working player over
 * android.media.MediaPlayer with ExoPlayer's states (1 idle, 2 buffering, 3 ready, 4 ended),
 * repeat modes and listener callbacks.
 */
public class Player {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final int REPEAT_MODE_OFF = 0;

    /** ExoPlayer's Player.Listener: every callback is optional. */
    public interface PlayerListener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onVideoSizeChanged(int width, int height) {
        }
    }

    private final Context context;
    private final List<PlayerListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private Uri uri;
    private int state = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) mediaPlayer.setDisplay(null);
        }
    };

    public Player(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(Uri uri) {
        // In this stub the uri only takes effect at the next prepare(); ExoPlayer's setMediaItem
        // replaces the playlist at once, and a prepared player moves on to loading it.
        this.uri = uri;
    }

    /** Opens the media item; the state goes to buffering, then ready (or idle with an error). */
    public void prepare() {
        // Calling prepare again reopens the media from its start here, whereas ExoPlayer ignores
        // prepare() while the player is not idle.
        releasePlayer();
        if (uri == null) return;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_READY);
            if (playWhenReady) mp.start();
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            for (PlayerListener l : new ArrayList<>(listeners)) l.onVideoSizeChanged(width, height);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail(new PlaybackException("MediaPlayer error " + what + "/" + extra, null,
                    PlaybackException.ERROR_CODE_DECODING_FAILED));
            return true;
        });
        if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException | RuntimeException e) {
            fail(new PlaybackException(String.valueOf(uri), e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
            return;
        }
        setState(STATE_BUFFERING);
        mediaPlayer.prepareAsync();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer == null || state != STATE_READY) return;
        if (playWhenReady) mediaPlayer.start();
        else if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && state == STATE_READY && mediaPlayer.isPlaying();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED) ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // Gives 0 while the duration isn't known, where ExoPlayer gives C.TIME_UNSET.
        return mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED) ? mediaPlayer.getDuration() : 0;
    }

    /** The surface the video is drawn on (the player view's). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) surfaceHolder.removeCallback(surfaceCallback);
        surfaceHolder = holder;
        if (holder != null) holder.addCallback(surfaceCallback);
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    /** Stops playback and drops the media; the state goes to idle. */
    public void stop() {
        // Unlike ExoPlayer, whose stop() leaves playWhenReady as it was, this stub clears it, so a
        // later prepare() does not start playback until play() is called.
        playWhenReady = false;
        releasePlayer();
        setState(STATE_IDLE);
    }

    /** Frees the player; it reports nothing more. */
    public void release() {
        listeners.clear();
        releasePlayer();
        setVideoSurfaceHolder(null);
        state = STATE_IDLE;
    }

    private void fail(PlaybackException error) {
        releasePlayer();
        setState(STATE_IDLE);
        for (PlayerListener l : new ArrayList<>(listeners)) l.onPlayerError(error);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (PlayerListener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
