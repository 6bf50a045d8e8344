package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.Locale;
import java.util.UUID;

public class DownloadNotification {

    public Context appContext;
    public RemoteViews remoteViews;
    public Notification notification;
    public NotificationManager notificationManager;
    public long totalBytes;  // 文件总大小
    public DeepLinkInfo downloadInfo;

    public DownloadNotification(Context context, DeepLinkInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        this.appContext = context;
        int layoutId = ActivityUtils.getLayoutId("adx_notify_download");
        int id = ActivityUtils.getViewId("tv_status");
        PendingIntent pendingIntent = createPendingIntent(context, 2);
        PendingIntent pendingIntent2 = createPendingIntent(context, 1);
        remoteViews = new RemoteViews(appContext.getPackageName(), layoutId);
        remoteViews.setOnClickPendingIntent(id, pendingIntent);

        notificationManager = getNotificationManager();
        notification = ActivityUtils.buildNotification(notificationManager, remoteViews, pendingIntent2);
        try {
            if (Build.VERSION.SDK_INT >= 33 && !ActivityUtils.hasPermission(appContext, "android.permission.POST_NOTIFICATIONS")) {
                Activity topActivity = ActivityUtils2.getTopActivity();
                if (topActivity != null) {
                    ActivityUtils.requestPermissions(topActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public void updateProgress(AdUnit adUnit) {
        int notifyId = adUnit.id;
        boolean isDone = AdSdkHelper.getTaskStatus(adUnit) == DownloadStatus.COMPLETED;  // 判断是否完成
        if (isDone) {
            String totalBytesFormatted = formatSize(totalBytes) + "/" + formatSize(totalBytes);
            remoteViews.setProgressBar(ActivityUtils.getViewId("pb_percent"), (int) totalBytes, (int) totalBytes, false);
            remoteViews.setTextViewText(ActivityUtils.getViewId("tv_progress_desc"), totalBytesFormatted);
        }

        remoteViews.setTextViewText(ActivityUtils.getViewId("tv_download_status"), isDone ? "" : "");
        remoteViews.setTextViewText(ActivityUtils.getViewId("tv_status"), isDone ? "" : "");
        notifyProgress(notifyId);
    }

    public final void notifyProgress(int notifyId) {
        if (notification != null) {
            notificationManager.notify(notifyId, notification);
        }
    }

    public void onDownloadProgress(int notifyId, long currentBytes, long total) {
        totalBytes = total;
        String statusText = "";

        String totalBytesFormatted = formatSize(currentBytes) + "/" + formatSize(total);
        String deepLinkTitle = downloadInfo.title;
        remoteViews.setTextViewText(ActivityUtils.getViewId("tv_title"), deepLinkTitle);
        remoteViews.setProgressBar(ActivityUtils.getViewId("pb_percent"), (int) total, (int) currentBytes, false);
        remoteViews.setTextViewText(ActivityUtils.getViewId("tv_progress_desc"), totalBytesFormatted);
        remoteViews.setTextViewText(ActivityUtils.getViewId("tv_download_status"), statusText);
        remoteViews.setTextViewText(ActivityUtils.getViewId("tv_status"), statusText);
        BitmapLoader bitmapLoader = new BitmapLoader();
        bitmapLoader.url = downloadInfo.imageUrl;
        bitmapLoader.listener = new IndexedImageListener(this, notifyId);
        bitmapLoader.callback = new IconVisibilityListener(this);
        BitmapLoader.loadBitmap(bitmapLoader);
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            return (NotificationManager) appContext.getSystemService("notification");
        }
        return notificationManager;
    }

    public final PendingIntent createPendingIntent(Context context, int viewType) {
        Intent intent = new Intent("notification_download_click");
        intent.putExtra("bean", downloadInfo);
        intent.putExtra("view_type", viewType);
        int reqCode = UUID.randomUUID().hashCode();
        AdHelper.toApkName(downloadInfo.description);
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getBroadcast(appContext, reqCode, intent, 67108864);
        }

        return PendingIntent.getBroadcast(context, reqCode, intent, 134217728);
    }

    public final String formatSize(long size) {
        String result;
        if (size < 1000) {
            result = size + "";
        } else {
            double value = size;
            double base = 1000;
            int exponent = (int) (Math.log(value) / Math.log(base));
            String unit = "" + "".charAt(exponent - 1);
            result = String.format(Locale.ENGLISH, "", Double.valueOf(value / Math.pow(base, exponent)), unit);
        }
        return result;
    }
}
