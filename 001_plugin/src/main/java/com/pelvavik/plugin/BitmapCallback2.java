/*
 * Callback that receives a loaded Bitmap, which may be null.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;

public interface BitmapCallback2 {
    void onBitmapLoaded(Bitmap bitmap);
}
