package com.pelvavik.plugin;

import android.media.MediaPlayer;

/**
 * A playback error stops the ticks and reaches the view; it counts as handled.
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerHolder holder;

    public PlayerErrorListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        holder.state = PlayerState.NONE;
        holder.progressHandler.removeMessages(1);
        if (holder.listener != null) {
            holder.listener.onVideoError(what, extra);
        }
        return true;
    }
}
