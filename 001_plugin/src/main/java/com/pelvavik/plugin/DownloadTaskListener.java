/*
 * Turns download callbacks into numeric status codes on an AdPage through updateStatus. It also
 * records progress bytes and error codes on the page.
 */
package com.pelvavik.plugin;

/**
 * 下载状态监听
 */
public class DownloadTaskListener implements DownloadCallback {
    public final AdPage task;

    public DownloadTaskListener(AdPage t) {
        this.task = t;
    }

    @Override
    public void onStart() {
        this.task.updateStatus(0);
    }

    @Override
    public void onProgress(AdUnit info, long progress, int total) {
        // Progress of zero or less leaves the stored byte count unchanged.
        if (progress > 0L) {
            this.task.unit.progressBytes = progress;
        }

        this.task.updateStatus(4);
    }

    @Override
    public void onError(int code) {
        AdPage page = this.task;
        // Negative codes are not stored, but the status update still runs.
        if (code >= 0) {
            page.errorCode = code;
        }
        this.task.updateStatus(4);
    }

    @Override
    public void onAdded(AdUnit info) {
        // Status 1 when the slot type matches the unit's source key, 8 otherwise.
        boolean valid = ActivityUtils.isSameType(this.task.slot.type, this.task.unit.sourceKey);
        this.task.updateStatus(valid ? 1 : 8);
    }

    @Override
    public void onFinished(AdUnit e) {
        this.task.updateStatus(32);
    }
}
