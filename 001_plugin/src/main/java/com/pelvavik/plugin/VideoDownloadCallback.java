package com.pelvavik.plugin;

import android.media.MediaPlayer;

import java.io.File;

/**
 * The video file is in the cache: a player is prepared on it with the holder's surface and
 * listeners. A failed download reaches the view as an error.
 */
public class VideoDownloadCallback implements FileLoadListener {
    public final VideoPlayerHolder holder;

    public VideoDownloadCallback(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(File file) {
        try {
            MediaPlayer player = new MediaPlayer();
            holder.mediaPlayer = player;
            player.setDataSource(file.getAbsolutePath());
            player.setSurface(holder.surface);
            player.setOnCompletionListener(holder.completionListener);
            player.setOnErrorListener(holder.errorListener);
            player.setOnPreparedListener(holder.preparedListener);
            player.prepareAsync();
        } catch (Exception e) {
            onFailed();
        }
    }

    @Override
    public void onFailed() {
        if (holder.listener != null) {
            holder.listener.onVideoError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onProgressUpdate(long current, long total) {
    }
}
