/*
 * Relays a video's playback callbacks to one AdLoader2: state changes set its playing flag, and
 * progress, completion and errors go on to its releaser whenever one is set.
 */
package com.pelvavik.plugin;

// Hands the video's playback events to the AdLoader2's playing flag and its releaser.
public class MediaPlayerListenerAdapter {
    public final AdLoader2 loader;

    public MediaPlayerListenerAdapter(AdLoader2 loader) {
        this.loader = loader;
    }

    public void onPlayStateChanged(boolean playing) {
        AdLoader2.setPlaying(loader, playing);
    }

    public void onProgress(long position, long duration) {
        if (loader.releaser != null) {
            loader.releaser.onVideoProgress(position, duration);
        }
    }

    public void onComplete() {
        // Completion and errors clear the playing flag before the releaser is called, so the flag
        // is already false when the releaser hears of them.
        AdLoader2.setPlaying(loader, false);
        if (loader.releaser != null) {
            loader.releaser.onVideoComplete();
        }
    }

    public void onError(int what, int extra) {
        AdLoader2.setPlaying(loader, false);
        if (loader.releaser != null) {
            loader.releaser.onVideoError(what, extra);
        }
    }
}
