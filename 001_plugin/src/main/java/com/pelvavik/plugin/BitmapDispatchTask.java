/*
 * A Runnable that hands the bitmap to WebAdLoader.renderBitmap together with the loader held by
 * the success listener.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;

public class BitmapDispatchTask implements Runnable {
    public final BitmapSuccessListener callback;
    public final Bitmap bitmap;

    public BitmapDispatchTask(BitmapSuccessListener callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        WebAdLoader.renderBitmap(this.callback.loader, this.bitmap);
    }
}
