package com.pelvavik.plugin;

import java.io.File;

public class FileDownloadCallback implements FileTaskCallback {
    public final VideoController owner;

    public FileDownloadCallback(VideoController owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        File file = (File) result;
        // The file itself is not passed on; media preparation runs on the shared executor instead
        // of the callback's thread.
        ExecutorHolder.getExecutor().execute(new MediaPrepareTask(owner));
    }

    @Override
    public void onProgressUpdate(long current, long total) {
        // Progress is forwarded only while the activity is not visible.
        if (!owner.isActivityVisible()) {
            VideoPlayerListener playerListener = owner.playerListener;
            if (playerListener != null) {
                playerListener.onProgress(current, total);
            }
        }
    }
}
