/*
 * Plays the video named by the "adds" extra through a VideoPlayer drawn into gestureView, zoomed
 * to fill the view and with repeat turned off. The player is paused in onPause, destroyed and
 * nulled in onStop and onDestroy, and rebuilt in onRepeatInteractive only when it is null. The
 * "name" extra sets the title. The back button and a gesture on gestureView both finish the
 * activity. PlaybackListener only logs state changes and errors.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityVideoPlayBinding;
import unnamed.GestureEnterCallback;
import unnamed.GestureNavigator;
import unnamed.Logger;
import unnamed.PlaybackException;
import unnamed.Player;
import unnamed.PlayerView;
import unnamed.ScreenHelper;
import unnamed.StatusCodeValidator;
import unnamed.VideoPlayer;

public class ActivityVideoPlay extends BaseActivity {
    public ActivityVideoPlayBinding binding;
    public VideoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.get().onLightScreen(this);
        binding = ActivityVideoPlayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new BackClickListener());
        if (getIntent() != null && StatusCodeValidator.check(getIntent().getStringExtra("name"))) {
            binding.titleText.setSelected(true);
            binding.titleText.setText(getIntent().getStringExtra("name"));
        }

        // The ads view is hidden only when a video resource is present and started.
        if (getIntent() != null && StatusCodeValidator.check(getIntent().getStringExtra("adds"))) {
            Logger.d("player检查资源：" + getIntent().getStringExtra("adds"));
            play(getIntent().getStringExtra("adds"));
            binding.adsView.setVisibility(View.GONE);
        }
        //监听back手势
        GestureNavigator.get().activityFlowVideo_gesture(this, binding.gestureView, "draw", new GestureEnterCallback() {
            @Override
            public void onEnter() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // onStop may already have released and nulled the player, hence the check.
        if (player != null) {
            player.destroy();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null)
            player.pause();
    }

    @Override
    public void onStop() {
        // On stop the player and its view are released and dropped; onRepeatInteractive plays the
        // video again when the screen returns.
        super.onStop();
        if (player != null) {
            player.destroy();
            player = null;
        }
    }

    @Override
    public void onRepeatInteractive() {
        super.onRepeatInteractive();
        // The null check keeps a second player from being built while one is still alive.
        if (player == null && getIntent() != null && StatusCodeValidator.check(getIntent().getStringExtra("adds"))) {
            play(getIntent().getStringExtra("adds"));
        }
    }

    private void play(String resource) {
        player = new VideoPlayer();
        // gestureView both hosts the video and receives the back gesture.
        player.init(this, binding.gestureView)
                .setPlayerSettingListener(new VideoPlayer.PlayerSettingListener() {
                    @Override
                    public void setMediaPlayerSetting(VideoPlayer.PlayerSettings settings) {
                        // Zoom fills the view and may crop the edges, and repeat off lets playback
                        // reach its ended state.
                        settings.playerView.setResizeMode(PlayerView.RESIZE_MODE_ZOOM);
                        settings.player.setRepeatMode(Player.REPEAT_MODE_OFF);
                    }
                })
                .setPlayListener(new PlaybackListener())
                .play(this, Uri.parse(resource));
    }

    /**
     * Only logs playback state changes and errors.
     */
    public static class PlaybackListener implements Player.PlayerListener {
        /**
         * The private constructor means only the enclosing activity creates this listener.
         */
        private PlaybackListener() {
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // States other than these four are ignored.
            switch (state) {
                case Player.STATE_BUFFERING:
                    Logger.d("player播放状态：缓冲中");
                    break;
                case Player.STATE_ENDED:
                    Logger.d("player播放状态：结束");
                    break;
                case Player.STATE_IDLE:
                    Logger.d("player播放状态：没有需要播放的");
                    break;
                case Player.STATE_READY:
                    Logger.d("player播放状态：预备");
                    break;
            }
        }

        @Override
        public void onPlayerError(PlaybackException e) {
            // Only the error code is logged, and playback is not retried.
            Logger.d("player播放Error：" + e.errorCode);
        }
    }

    /**
     * Used only for the back button; it finishes the activity like the back gesture does.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
