package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download events of CSJ ads: no host listener takes them, so all are ignored.
 */
public class DownloadStatusListener implements TTAppDownloadListener {

    public final BaseAdWrapper owner;

    public DownloadStatusListener(BaseAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // No host listener takes download events.
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // No host listener takes download events.
    }
}
