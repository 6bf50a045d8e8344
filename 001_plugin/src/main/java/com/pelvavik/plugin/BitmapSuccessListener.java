package com.pelvavik.plugin;

import android.graphics.Bitmap;

// The loaded image is drawn by its WebAdLoader.
public class BitmapSuccessListener implements BitmapCallback2 {
    public final WebAdLoader loader;

    public BitmapSuccessListener(WebAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        WebAdLoader.renderBitmap(loader, bitmap);
    }
}
