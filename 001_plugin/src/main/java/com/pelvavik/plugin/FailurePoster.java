package com.pelvavik.plugin;

import android.widget.ImageView;

/**
 * Delivers a load's bitmap on the main thread: into its view and to its listener when there is
 * one, and success or failure to its callback. Nothing is delivered once the owner is gone.
 */
public class FailurePoster implements Runnable {
    public final BitmapLoader loader;

    public FailurePoster(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            if (loader.task != null && loader.task.get() == null) {
                return;
            }
            boolean loaded = loader.bitmap != null;
            if (loaded && loader.viewRef != null && loader.viewRef.get() != null) {
                loader.viewRef.get().setImageBitmap(loader.bitmap);
            }
            if (loaded && loader.listener != null) {
                loader.listener.onBitmapLoaded(loader.bitmap);
            }
            if (loader.callback != null) {
                loader.callback.onCallback(loaded);
            }
        } catch (Throwable ignored) {
        }
    }
}
