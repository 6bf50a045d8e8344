package com.pelvavik.plugin;

// Hands the media load result to the ad view's load listener.
public class VideoStateCallback implements AdLoadCallback2 {
    public final BaseAdView2 view;

    public VideoStateCallback(BaseAdView2 view) {
        this.view = view;
    }

    @Override
    public void onCallback(boolean success) {
        this.view.onLoadResult(success);
    }
}
