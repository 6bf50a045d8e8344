package com.pelvavik.plugin;

// When the card's media is done, the card lays itself out again at the size it was given.
public class ExpandViewListener implements AdLoadCallback2 {
    public final NativeAdBaseView view;
    public final int size;

    public ExpandViewListener(NativeAdBaseView view, int size) {
        this.view = view;
        this.size = size;
    }

    @Override
    public void onCallback(boolean success) {
        if (success) {
            this.view.onPlayStateChanged(this.size);
        }
    }
}
