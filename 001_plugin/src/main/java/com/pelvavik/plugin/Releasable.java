package com.pelvavik.plugin;

// Told how the video of an AdLoader2 plays: progress, the end, or a failure.
public interface Releasable {
    void onVideoProgress(long position, long duration);

    void onVideoComplete();

    void onVideoError(int what, int extra);
}
