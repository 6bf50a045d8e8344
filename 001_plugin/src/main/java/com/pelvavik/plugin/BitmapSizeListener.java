/*
 * Stores a loaded bitmap's pixel width and height as the loader's target size, then notifies the
 * loader's callback of success; a null bitmap leaves the loader untouched and fires no callback.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;

public class BitmapSizeListener implements BitmapCallback2 {
    public final AdLoader2 target;

    public BitmapSizeListener(AdLoader2 adLoader) {
        this.target = adLoader;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.target.targetWidth = bitmap.getWidth();
            this.target.targetHeight = bitmap.getHeight();
            AdLoader2.notifyCallback(this.target, true);
        }
    }
}
