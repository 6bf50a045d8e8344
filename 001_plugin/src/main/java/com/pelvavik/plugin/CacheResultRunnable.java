package com.pelvavik.plugin;

import java.io.File;

/**
 * Hands a cached video file to the task's listener on the main thread.
 */
public class CacheResultRunnable implements Runnable {
    public final MediaDownloadTask task;
    public final boolean request;
    public final File file;

    public CacheResultRunnable(MediaDownloadTask task, boolean request, File file) {
        this.task = task;
        this.request = request;
        this.file = file;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.addCachedFile(task.mediaType, task.fileName, file);
        }
    }
}
