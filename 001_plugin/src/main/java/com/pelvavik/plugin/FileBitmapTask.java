package com.pelvavik.plugin;

import java.io.File;

/**
 * Decodes a request's cached image file and notifies the request, as a finished download does.
 */
public class FileBitmapTask implements Runnable {
    public final File file;
    public final AdImageRequest request;

    public FileBitmapTask(File file, AdImageRequest request) {
        this.file = file;
        this.request = request;
    }

    @Override
    public void run() {
        new FileImageCallback(new DownloadBitmapTask(request)).onLoaded(file);
    }
}
