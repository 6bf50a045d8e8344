package com.pelvavik.plugin;

import java.util.List;

/**
 * Tells the listeners waiting for the task's file how far its download is, on the main thread.
 */
public class ProgressUpdateRunnable implements Runnable {
    public final MediaDownloadTask task;
    public final int progress;
    public final long current;
    public final long total;

    public ProgressUpdateRunnable(MediaDownloadTask task, int progress, long current, long total) {
        this.task = task;
        this.progress = progress;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        if (task.listener == null) {
            return;
        }
        List<FileLoadListener> listeners = (List<FileLoadListener>) task.listener.store.pendingCallbacks.get(task.fileName);
        if (listeners != null) {
            for (FileLoadListener listener : listeners) {
                listener.onProgressUpdate(current, total);
            }
        }
    }
}
