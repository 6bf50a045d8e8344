package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in its image view; a null bitmap leaves the view as it is.
 */
public class ImageViewTarget implements BitmapCallback2 {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && this.imageView != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
