/*
 * VideoAdView implements this and registers itself in prepare. It forwards start, pause, progress,
 * completion and error to its media-player adapter, and preparation to its render adapter.
 */
package com.pelvavik.plugin;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

/**
 * What VideoController tells the view that plays a video.
 */
public interface VideoListener {
    void onTextureAvailable(SurfaceTexture surfaceTexture, int width, int height);

    void onVideoStart(MediaPlayer mediaPlayer);

    void onVideoPause(MediaPlayer mediaPlayer);

    void onVideoSizeReady(MediaPlayer mediaPlayer);

    void onVideoComplete();

    void onVideoError(int what, int extra);

    void onVideoProgressUpdate(long position, long duration);

    /**
     * VideoAdView leaves this one empty and forwards only onVideoProgressUpdate.
     */
    void onPlayProgress(long current, long total);

    void onVideoPrepared(MediaPlayer mediaPlayer);

    void onVideoReset();
}
