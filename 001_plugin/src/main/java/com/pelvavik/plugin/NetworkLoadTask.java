package com.pelvavik.plugin;

import java.io.File;

/**
 * Fetches an image into the disk cache, then decodes it as a cached file; a failed fetch posts
 * the failure.
 */
public class NetworkLoadTask implements Runnable {
    public final BitmapLoader loader;

    public NetworkLoadTask(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        FileCacheManager.instance.loadFile(2, loader.url, new FileLoadListener() {
            @Override
            public void onLoaded(File file) {
                new FileLoadTask(file, loader).run();
            }

            @Override
            public void onFailed() {
                BitmapLoader.postFailure(loader);
            }

            @Override
            public void onProgressUpdate(long current, long total) {
            }
        });
    }
}
