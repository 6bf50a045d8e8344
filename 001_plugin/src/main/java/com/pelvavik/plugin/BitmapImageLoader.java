/*
 * Shows a loaded bitmap on the owning overlay's image view, makes the view visible and posts a
 * BitmapShowTask to the overlay. A null bitmap or a missing image view leaves the overlay
 * unchanged, and any exception is swallowed.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;

public class BitmapImageLoader implements BitmapCallback2 {
    public final BaseOverlay owner;

    public BitmapImageLoader(BaseOverlay baseOverlay) {
        this.owner = baseOverlay;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                if (this.owner.imageView != null) {
                    this.owner.imageView.setImageBitmap(bitmap);
                    this.owner.imageView.setVisibility(0);
                    this.owner.post(new BitmapShowTask(this));
                }
            } catch (Exception unused) {
            }
        }
    }
}
