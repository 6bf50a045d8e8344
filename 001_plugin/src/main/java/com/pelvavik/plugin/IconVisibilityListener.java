/*
 * Switches between two notification icons: true shows iv_icon and hides iv_icon2, false does the
 * reverse (0 is visible, 8 is gone).
 */
package com.pelvavik.plugin;

public class IconVisibilityListener implements AdLoadCallback2 {
    public final DownloadNotification notification;

    public IconVisibilityListener(DownloadNotification downloadNotification) {
        this.notification = downloadNotification;
    }

    @Override
    public void onCallback(boolean z) {
        this.notification.remoteViews.setViewVisibility(ActivityUtils.getResId("iv_icon"), z ? 0 : 8);
        this.notification.remoteViews.setViewVisibility(ActivityUtils.getResId("iv_icon2"), !z ? 0 : 8);
    }
}
