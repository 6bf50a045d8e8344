package com.pelvavik.plugin;

// The image card's load result, handed on like a video's.
public class ImageLoadCallback extends VideoStateCallback {
    public ImageLoadCallback(ImageAdView view) {
        super(view);
    }
}
