/*
 * Couples a video view with a progress bar. Construction shows the bar and registers a prepared
 * listener; that listener later hides the bar and starts looping playback. release() stops the
 * view's playback. The video source is set elsewhere on the view.
 */
package com.cn.evroria.worldgif.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows the loading bar until the video given to the view is prepared, then plays it in a loop.
 */
public class PlayerController {
    final IjkVideoView videoView;
    final ProgressBar loadingView;

    public PlayerController(Context context, IjkVideoView videoView, ProgressBar loadingView) {
        this.videoView = videoView;
        this.loadingView = loadingView;
        loadingView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // VideoView has no looping setter, so looping is set on the MediaPlayer handed to
                // this callback.
                player.setLooping(true);
                PlayerController.this.loadingView.setVisibility(View.GONE);
                PlayerController.this.videoView.start();
            }
        });
    }

    public void release() {
        // Stops the view's player; the prepared listener stays registered on the view and the
        // bar's visibility is not reset.
        videoView.stopPlayback();
    }
}
