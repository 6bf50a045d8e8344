package com.pelvavik.plugin;

import android.graphics.Bitmap;

public class BitmapDispatchTask implements Runnable {
    public final BitmapLoadCallback callback;
    public final Bitmap bitmap;

    public BitmapDispatchTask(BitmapLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        AdRenderer2.renderBitmap(this.callback.target, this.bitmap);
    }
}
