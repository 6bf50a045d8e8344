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
        Bitmap blurredBitmap = ActivityUtils.blurBitmap(processedBitmap, 10);
        holder.blurImageView.setImageBitmap(blurredBitmap);
    }
}
