/*
 * Runnable that hands a loaded bitmap on: if the request holds a bitmap, it is set on the target
 * ImageView while the view reference still yields a view, and then passed to the request's
 * listener when one is set.
 */
package com.pelvavik.plugin;

import android.widget.ImageView;

public class  BitmapSetter implements Runnable {
    public final AdImageRequest adData;

    public BitmapSetter(AdImageRequest adImageRequest) {
        this.adData = adImageRequest;
    }

    @Override
    public void run() {
        try {
            AdImageRequest adImageRequest = this.adData;
            // With no bitmap, both the view update and the listener call are skipped.
            boolean z = adImageRequest.bitmap != null;
            if (z && (adImageRequest.viewRef != null) && adImageRequest.viewRef.get() != null) {
                ((ImageView) this.adData.viewRef.get()).setImageBitmap(this.adData.bitmap);
            }
            if (z) {
                AdImageRequest adImageRequest3 = this.adData;
                if (adImageRequest3.listener != null) {
                    adImageRequest3.listener.onBitmapLoaded(adImageRequest3.bitmap);
                }
            }
        } catch (Throwable th) {
        }
    }
}
