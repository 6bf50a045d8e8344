package com.pelvavik.plugin;

import android.media.MediaPlayer;

/**
 * The player is ready: keeps its duration, so resume can start it, and tells the view.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerHolder holder;

    public PlayerPreparedListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        VideoPlayerHolder.setPrepared(holder, true);
        holder.duration = mp.getDuration();
        holder.state = PlayerState.PREPARED;
        if (holder.listener != null) {
            holder.listener.onPrepared(mp);
        }
    }
}
