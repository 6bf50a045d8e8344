package com.pelvavik.plugin;

// The full-screen video's events for its countdown: the seconds left while it plays, the close at its end.
public class LoaderReleaser implements Releasable {
    public final DownloadButtonView view;
    public final VoiceAdapter overlay;

    public LoaderReleaser(DownloadButtonView view, VoiceAdapter overlay) {
        this.view = view;
        this.overlay = overlay;
    }

    @Override
    public void onVideoProgress(long position, long duration) {
        overlay.updateCountdown(position, duration);
    }

    @Override
    public void onVideoComplete() {
        overlay.setCountdownVisibility(8);
        overlay.setCloseVisibility(0);
    }

    @Override
    public void onVideoError(int what, int extra) {
        onVideoComplete();
    }
}
