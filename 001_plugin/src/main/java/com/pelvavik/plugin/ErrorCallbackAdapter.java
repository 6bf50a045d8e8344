package com.pelvavik.plugin;

import android.graphics.Bitmap;

// A preloaded image of an AdLoader2 ends its load with success.
public class ErrorCallbackAdapter implements BitmapCallback2 {
    public final AdLoader2 loader;

    public ErrorCallbackAdapter(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        loader.notifyResult(bitmap != null);
    }
}
