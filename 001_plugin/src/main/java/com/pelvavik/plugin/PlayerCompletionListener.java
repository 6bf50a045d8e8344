package com.pelvavik.plugin;

import android.media.MediaPlayer;

/**
 * The video played to its end: the ticks stop and the view is told.
 */
public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerHolder holder;

    public PlayerCompletionListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.state = PlayerState.COMPLETE;
        holder.position = holder.duration;
        holder.progressHandler.removeMessages(1);
        if (holder.listener != null) {
            holder.listener.onVideoComplete();
        }
    }
}
