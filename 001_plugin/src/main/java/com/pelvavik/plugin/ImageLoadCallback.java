package com.pelvavik.plugin;

// The image card's load result, handed on like a video's; a loaded image widens the card first.
public class ImageLoadCallback extends VideoStateCallback {
    public ImageLoadCallback(ImageAdView view) {
        super(view);
    }

    @Override
    public void onCallback(boolean success) {
        if (success) {
            this.view.post(new LayoutWidthRunnable(this));
        }
        super.onCallback(success);
    }
}
