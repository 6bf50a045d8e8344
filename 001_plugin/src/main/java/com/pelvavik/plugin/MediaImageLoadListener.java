package com.pelvavik.plugin;

public class MediaImageLoadListener implements ImageLoadListener {

    public MediaImageLoadListener(ImageLoader yieldImpl, AdMediaView view) {
        this.target = view;
    }

    @Override
    public boolean isAvailable() {
        if (null != target) {
            target.loaded = false;
            target.cancelLoad();
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        if (null != target) {
            target.loaded = true;
            target.showImage();
        }
        return false;
    }

    public final AdMediaView target;

}
