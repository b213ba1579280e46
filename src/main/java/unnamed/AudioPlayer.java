/*
 * Keeps one MediaPlayer at a time: play releases any previous one, builds a new one and prepares
 * it asynchronously. prepared turns true in the prepared callback and guards every call that
 * touches the player. playWhenPrepared records whether playback should begin when preparation
 * ends, so goOn or pause issued before then still take effect. While playing, a main-thread task
 * reports the position every 500 ms, and destroy releases the player and resets both flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio resource through MediaPlayer and reports its progress while it plays.
 */
public class AudioPlayer {
    private static final long PROGRESS_INTERVAL = 500;

    public interface ProgressListener {
        void currentProgress(long current, long total, double ratio);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private ProgressListener progressListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private boolean prepared;
    private boolean playWhenPrepared;

    /**
     * Stops itself by not reposting once the player is gone or not playing. The ratio is 0 when
     * the duration is not positive; otherwise 1500 of 6000 ms gives 0.25.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) return;
            long current = mediaPlayer.getCurrentPosition();
            long total = mediaPlayer.getDuration();
            if (progressListener != null)
                progressListener.currentProgress(current, total, total > 0 ? (double) current / total : 0);
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /** The volume keys of the screen control the music stream. */
    public AudioPlayer init(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        return this;
    }

    public AudioPlayer setCurrentProgressListener(ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public AudioPlayer setMediaPlayerListener(MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        this.preparedListener = onPrepared;
        this.completionListener = onCompletion;
        return this;
    }

    /** Opens the resource and starts it once prepared. */
    public AudioPlayer play(Context context, Uri uri) {
        destroy();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // Playback starts before the listener is told, so the listener sees the player already
        // playing when playback was wanted.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) start();
            if (preparedListener != null) preparedListener.onPrepared(mp);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            if (completionListener != null) completionListener.onCompletion(mp);
        });
        // Returning true marks the error as handled, so MediaPlayer does not then call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Logger.d("音频播放-错误：" + what + "/" + extra);
            handler.removeCallbacks(progressTask);
            return true;
        });
        // If the resource cannot be set, the new player stays unprepared, so goOn, pause and
        // replay do nothing until the next play.
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException | RuntimeException e) {
            Logger.d("音频播放-资源错误：" + uri + " " + e);
            return this;
        }
        // Set only after destroy cleared it, so a successful preparation starts playback unless
        // pause comes first.
        playWhenPrepared = true;
        mediaPlayer.prepareAsync();
        return this;
    }

    /** Resumes where it was paused (or starts once prepared). */
    public void goOn() {
        playWhenPrepared = true;
        // prepared is tested first, so a released or absent player is not touched.
        if (prepared && !mediaPlayer.isPlaying()) start();
    }

    public void pause() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressTask);
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    /** Starts over from the beginning. */
    public void replay() {
        playWhenPrepared = true;
        if (!prepared) return;
        mediaPlayer.seekTo(0);
        start();
    }

    public void destroy() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        playWhenPrepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void start() {
        mediaPlayer.start();
        // Removing before posting keeps a single progress task queued, so repeated starts do not
        // double the report rate.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }
}
