package com.pelvavik.plugin;

/**
 * Fetches a request's image into the disk cache; FileImageCallback decodes it and notifies the
 * request.
 */
public class DownloadBitmapTask implements Runnable {
    public final AdImageRequest config;

    public DownloadBitmapTask(AdImageRequest config) {
        this.config = config;
    }

    @Override
    public void run() {
        FileCacheManager.instance.loadFile(2, config.imageUrl, new FileImageCallback(this));
    }
}
