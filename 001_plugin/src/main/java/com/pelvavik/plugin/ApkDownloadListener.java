package com.pelvavik.plugin;

import java.io.File;

/**
 * Shows one app download in its notification and hands the finished file to the installer.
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
        notification.onDownloadProgress(unit.id, current, total);
        notification.notifyProgress(unit.id);
    }

    @Override
    public void onDownloadDone(boolean done, File file) {
        notification.updateProgress(unit);
        if (done) {
            manager.installer.install(file, info.packageName);
        }
    }
}
