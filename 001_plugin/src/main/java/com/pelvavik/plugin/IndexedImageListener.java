package com.pelvavik.plugin;

import android.graphics.Bitmap;

/**
 * Puts the app icon into a download notification and shows the notification again.
 */
public class IndexedImageListener implements BitmapCallback2 {
    public final DownloadNotification notification;
    public final int notifyId;

    public IndexedImageListener(DownloadNotification notification, int notifyId) {
        this.notification = notification;
        this.notifyId = notifyId;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        notification.remoteViews.setImageViewBitmap(ActivityUtils.getResId("iv_icon"), bitmap);
        notification.notifyProgress(notifyId);
    }
}
