/*
 * Plays one audio resource named by the launching intent's "adds" extra and shows its title from
 * the "name" extra. The screen has play, pause and back buttons, a control bar and a seek bar.
 * onCreate wires the buttons to the activity itself, and onClickFunction branches on the clicked
 * view's id. play builds an AudioPlayer whose progress and completion listeners write the shared
 * position and completed fields, and the play button reads completed. onPause and onStop both go
 * through pause, and onDestroy releases the player.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bellanex.ayun.livingclock.R;

import java.util.Date;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityAudioPlayBinding;
import unnamed.AudioPlayer;
import unnamed.GestureEnterCallback;
import unnamed.GestureNavigator;
import unnamed.Logger;
import unnamed.ScreenHelper;
import unnamed.StatusCodeValidator;
import unnamed.TimeFormatter;

public class ActivityAudioPlay extends BaseActivity {
    public ActivityAudioPlayBinding binding;
    /**
     * Set only by the completion listener and cleared by the next play tap, so that tap restarts
     * from the beginning instead of resuming.
     */
    public boolean completed = false;
    /**
     * Last playback position in milliseconds reported by the progress listener; the completion
     * listener reuses it to fill the time text and the seek bar.
     */
    public long position = 0;
    public AudioPlayer player;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickFunction(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.play_button:
                // Without a player there is nothing to play.
                if (player == null) break;
                binding.playButton.setVisibility(View.GONE);
                binding.pauseButton.setVisibility(View.VISIBLE);
                binding.controlBar.setVisibility(View.VISIBLE);
                // After completion, replay starts over; otherwise goOn resumes from where pause
                // stopped.
                if (completed) {
                    player.replay();
                    completed = false;
                } else
                    player.goOn();
                break;
            case R.id.pause_button:
                pause();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.get().onLightScreen(this);
        binding = ActivityAudioPlayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.pauseButton.setOnClickListener(this);
        // The title is set only when the "name" extra passes StatusCodeValidator.check; otherwise
        // the layout's own text stays.
        if (getIntent() != null && StatusCodeValidator.check(getIntent().getStringExtra("name"))) {
            binding.titleText.setSelected(true);
            binding.titleText.setText(getIntent().getStringExtra("name"));
        }
        // Without a valid "adds" extra no player is created, so play, pause and onDestroy must
        // allow for a null player.
        if (getIntent() != null && StatusCodeValidator.check(getIntent().getStringExtra("adds"))) {
            Logger.d("player检查资源：" + getIntent().getStringExtra("adds"));
            play(getIntent().getStringExtra("adds"));
            // The ads view is hidden only when a resource is actually played.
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
        // The player is released before super.onDestroy, and the field is nulled so later calls
        // see no player.
        if (player != null) {
            player.destroy();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    /**
     * The buttons switch to the paused look even when no player exists, so onPause and onStop can
     * call this at any time.
     */
    private void pause() {
        binding.playButton.setVisibility(View.VISIBLE);
        binding.pauseButton.setVisibility(View.GONE);
        binding.controlBar.setVisibility(View.GONE);
        if (player != null)
            player.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        pause();
    }

    private void play(String resource) {
        // Only the play button is hidden here; the pause button and control bar keep their layout
        // state until the user taps play or pause.
        binding.playButton.setVisibility(View.GONE);
        player = new AudioPlayer();
        player.init(this)
                .setCurrentProgressListener(new AudioPlayer.ProgressListener() {
                    @Override
                    public void currentProgress(long current, long total, double ratio) {
                        Logger.d("音频播放-进度：" + ratio + "; " + (long) (ratio * current));
                        position = current;
                        binding.currentTimeText.setText(TimeFormatter.get().format(new Date(current), "mm:ss"));
                        binding.totalTimeText.setText(TimeFormatter.get().format(new Date(total), "mm:ss"));
                        // The cast binds before the division, so total is made an int and then
                        // divided; for example, 185400 ms gives a seek bar max of 185 whole
                        // seconds.
                        binding.seekBar.setMax((int) total / 1000);
                        binding.seekBar.setProgress((int) current / 1000);
                    }
                })
                .setMediaPlayerListener(null, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The last reported position is used here because onCompletion receives no
                        // time value.
                        completed = true;
                        binding.playButton.setVisibility(View.VISIBLE);
                        binding.pauseButton.setVisibility(View.GONE);
                        binding.currentTimeText.setText(TimeFormatter.get().format(new Date(position), "mm:ss"));
                        binding.seekBar.setProgress((int) (position) / 1000);
                        binding.controlBar.setVisibility(View.GONE);
                    }
                })
                .play(this, Uri.parse(resource));
    }
}
