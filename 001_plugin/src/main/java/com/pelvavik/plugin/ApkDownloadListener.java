package com.pelvavik.plugin;

import java.io.File;

/**
 * Shows one app download in its notification and hands the finished file to the installer. The
 * notification's size text fails from 1000 bytes on (its unit letters are a hidden string): the
 * download and the install go on without that update.
 */
public class ApkDownloadListener extends DownloadProgressListener {
    public final DownloadTaskManager manager;
    public final DeepLinkInfo info;
    public final AdUnit unit;
    public final DownloadNotification notification;

    public ApkDownloadListener(DownloadTaskManager manager, DeepLinkInfo info, AdUnit unit, DownloadNotification notification) {
        this.manager = manager;
        this.info = info;
        this.unit = unit;
        this.notification = notification;
    }

    @Override
    public void onProgressUpdate(int percent, long current, long total) {
        try {
            notification.onDownloadProgress(unit.id, current, total);
            notification.notifyProgress(unit.id);
        } catch (RuntimeException e) {
            SdkUtils.log("", new Object[]{e});
        }
    }

    // A paused (canceled) download waits for the next click instead of being retried
    @Override
    public void onErrorReport(AdUnit task, DownloadCause errorReason, Exception exception, SpeedCounter speedCounter) {
        if (errorReason == DownloadCause.CANCELED) {
            showEnd();
            return;
        }
        super.onErrorReport(task, errorReason, exception, speedCounter);
    }

    @Override
    public void onDownloadDone(boolean done, File file) {
        if (done) {
            manager.downloader.dispatchStart(info, unit);
            manager.installer.install(file, info.packageName);
        }
        showEnd();
    }

    private void showEnd() {
        try {
            notification.updateProgress(unit);
        } catch (RuntimeException e) {
            SdkUtils.log("", new Object[]{e});
        }
    }
}
