/*
 * When the bitmap arrives, clears the holder's background view and shows a blurred copy, made by
 * ActivityUtils.blurBitmap with 10, in its blur image view.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;

public class BlurImageCallback implements BitmapCallback2 {
    public final AdContext holder;

    public BlurImageCallback(AdContext holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap processedBitmap) {
        holder.backgroundView.setBackground(null);
        holder.blurImageView.setImageBitmap(ActivityUtils.blurBitmap(processedBitmap, 10));
    }
}
