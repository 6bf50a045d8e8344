package com.pelvavik.plugin;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

/**
 * Downloads advertised apps: one task per download url into the app's download folder, each with
 * a progress notification; a finished download goes to the installer.
 */
public class DownloadTaskManager {
    public final SparseArray<DownloadNotification> notifications = new SparseArray<>();
    public final ApkInstaller installer = new ApkInstaller();
    // The clicked ad's tracker, set by the click before a download starts
    public AdEventTracker eventTracker;
    public final DownloadEventDispatcher downloader = new DownloadEventDispatcher();

    /**
     * A running or waiting download is left alone, a finished one is installed again, any other
     * (new, paused, failed) starts.
     */
    public void startDownload(DeepLinkInfo info) {
        if (TextUtils.isEmpty(info.url)) {
            info.url = info.downloadUrl;
        }
        if (TextUtils.isEmpty(info.key)) {
            info.key = ActivityUtils.toCacheKey(info.url);
        }
        if (TextUtils.isEmpty(info.title)) {
            info.title = info.appName;
        }
        AdUnit unit = getTaskState(info);
        DownloadStatus status = AdSdkHelper.getTaskStatus(unit);
        if (status == DownloadStatus.RUNNING || status == DownloadStatus.PENDING) {
            return;
        }
        if (status == DownloadStatus.COMPLETED) {
            installer.install(unit.getFile(), info.packageName);
            return;
        }
        DownloadNotification notification = new DownloadNotification(AppGlobals.appContext, info);
        synchronized (notifications) {
            notifications.put(unit.id, notification);
        }
        unit.enqueue(new ApkDownloadListener(this, info, unit, notification));
    }

    // The task of the app's download: <download folder>/<key>.apk
    public AdUnit getTaskState(DeepLinkInfo info) {
        Context context = AppGlobals.appContext;
        Uri folder = Uri.fromFile(ActivityUtils.getStorageDir(context, "download", "apk"));
        return new AdUnit(info.url, folder, 0, 4096, 16384, 65536, 2000, false, 300, null,
                AdHelper.toApkName(info.key), false, false, null, null, null);
    }

    // Pauses the task: it stops at the next read and keeps what it has
    public void cancel(int id) {
        AdManager.getInstance().adConfig.cancel(id);
    }
}
