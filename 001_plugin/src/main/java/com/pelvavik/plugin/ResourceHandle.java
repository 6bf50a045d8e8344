package com.pelvavik.plugin;

import android.media.MediaPlayer;

/**
 * What VideoPlayerHolder tells the view that plays a JD video.
 */
public interface ResourceHandle {
    void onPlayStart(MediaPlayer mp);

    void onPlayStop(MediaPlayer mp);

    void onPlayPause(MediaPlayer mp);

    void onPrepared(MediaPlayer mp);

    void onVideoComplete();

    void onVideoError(int what, int extra);

    void onRelease();
}
