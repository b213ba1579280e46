package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

/**
 * ActivityVideoPlay's player: a player view put into the given container and a {@link Player}
 * drawing on it. The setting listener gets both before the media is opened.
 */
public class VideoPlayer {
    private ViewGroup container;
    private PlayerSettings settings;
    private PlayerSettingListener settingListener;
    private Player.PlayerListener playListener;

    public interface PlayerSettingListener {
        void setMediaPlayerSetting(PlayerSettings settings);
    }

    public static class PlayerSettings {
        public PlayerView playerView;
        public Player player;
    }

    public VideoPlayer init(Activity activity, View container) {
        this.container = (ViewGroup) container;
        settings = new PlayerSettings();
        settings.playerView = new PlayerView(activity);
        this.container.addView(settings.playerView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public VideoPlayer setPlayerSettingListener(PlayerSettingListener listener) {
        this.settingListener = listener;
        return this;
    }

    public VideoPlayer setPlayListener(Player.PlayerListener listener) {
        this.playListener = listener;
        return this;
    }

    /** Opens the media and plays it as soon as it is ready. */
    public VideoPlayer play(Context context, Uri uri) {
        release();
        settings.player = new Player(context);
        settings.playerView.setPlayer(settings.player);
        if (settingListener != null) settingListener.setMediaPlayerSetting(settings);
        if (playListener != null) settings.player.addListener(playListener);
        settings.player.setMediaItem(uri);
        settings.player.setPlayWhenReady(true);
        settings.player.prepare();
        return this;
    }

    public void pause() {
        if (settings != null && settings.player != null) settings.player.pause();
    }

    /** Stops the playback and frees the player. */
    public void finish() {
        if (settings != null && settings.player != null) settings.player.stop();
        release();
    }

    /** Frees the player and takes its view out of the container. */
    public void destroy() {
        release();
        if (settings != null && settings.playerView != null) {
            container.removeView(settings.playerView);
            settings.playerView = null;
        }
    }

    private void release() {
        if (settings == null || settings.player == null) return;
        settings.playerView.setPlayer(null);
        settings.player.release();
        settings.player = null;
    }
}
