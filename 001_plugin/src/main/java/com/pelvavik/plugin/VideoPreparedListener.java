package com.pelvavik.plugin;

import android.media.MediaPlayer;

/**
 * The player is ready: keeps the duration in videoWidth and lets the listener start it.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoController controller;

    public VideoPreparedListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        controller.playState = 2;
        controller.videoWidth = mp.getDuration();
        if (controller.playerListener != null) {
            controller.playerListener.onVideoPrepared(mp);
            controller.playerListener.onVideoSizeReady(mp);
        }
    }
}
