/*
 * Drives a BaseAdView2 image: isAvailable marks it unloaded and cancels loading, and isEnabled
 * marks it loaded and shows the image. Both return false in every case, including with a null
 * view.
 */
package com.pelvavik.plugin;

public class MediaImageLoadListener implements AvailabilityCheck {

    public MediaImageLoadListener(BitmapLoader yieldImpl, BaseAdView2 view) {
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

    public final BaseAdView2 target;

}
