package com.pelvavik.plugin;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes a cached image file for a load, sized for its view when it has one, then posts the
 * result.
 */
public class FileLoadTask implements Runnable {
    public final File file;
    public final BitmapLoader loader;

    public FileLoadTask(File file, BitmapLoader loader) {
        this.file = file;
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            if (loader.viewRef != null) {
                loader.bitmap = BitmapLoader.decodeForView(file.getAbsolutePath(), loader.viewRef.get());
            } else {
                loader.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        } catch (Throwable ignored) {
        }
        BitmapLoader.postFailure(loader);
    }
}
