package com.pelvavik.plugin;

// Posted by BitmapImageLoader once the image is in its overlay's view.
public class BitmapShowTask implements Runnable {
    public final BitmapImageLoader loader;

    public BitmapShowTask(BitmapImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.owner.onImageShown();
    }
}
