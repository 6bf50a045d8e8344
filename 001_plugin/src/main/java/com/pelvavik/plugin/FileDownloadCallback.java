/*
 * Reacts to a media file download for a video controller. A loaded file schedules media
 * preparation on the shared executor. Progress reaches the player listener only while the activity
 * is not visible, and failures are ignored.
 */
package com.pelvavik.plugin;

import java.io.File;

public class FileDownloadCallback implements FileLoadListener {
    public final VideoController owner;

    public FileDownloadCallback(VideoController owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onLoaded(File result) {
        File file = (File) result;
        ExecutorHolder.getExecutor().execute(new MediaPrepareTask(owner));
    }

    @Override
    public void onProgressUpdate(long current, long total) {
        if (!owner.isActivityVisible()) {
            VideoListener playerListener = owner.playerListener;
            if (playerListener != null) {
                playerListener.onPlayProgress(current, total);
            }
        }
    }
}
