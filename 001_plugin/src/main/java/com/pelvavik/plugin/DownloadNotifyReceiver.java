package com.pelvavik.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Clicks on a download notification (the "bean" extra names the app): a finished download is
 * installed, a running one pauses, any other starts again.
 */
public class DownloadNotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object bean = intent.getSerializableExtra("bean");
        if (!(bean instanceof DeepLinkInfo)) {
            return;
        }
        DeepLinkInfo info = (DeepLinkInfo) bean;
        DownloadTaskManager manager = TaskManagerHolder.instance;
        AdUnit unit = manager.getTaskState(info);
        DownloadStatus status = AdSdkHelper.getTaskStatus(unit);
        if (status == DownloadStatus.RUNNING || status == DownloadStatus.PENDING) {
            manager.cancel(unit.id);
        } else {
            manager.startDownload(info);
        }
    }
}
