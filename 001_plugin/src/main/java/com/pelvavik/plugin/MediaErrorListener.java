package com.pelvavik.plugin;

import android.media.MediaPlayer;

/**
 * A playback error stops the progress ticks and reaches the listener; it counts as handled.
 */
public class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoController controller;

    public MediaErrorListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        controller.playState = -1;
        controller.progressHandler.removeMessages(1);
        if (controller.playerListener != null) {
            controller.playerListener.onVideoError(what, extra);
        }
        return true;
    }
}
