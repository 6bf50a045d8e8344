package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {

    public final SplashAdAdapter owner;

    public AppDownloadListener(SplashAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // No host listener takes download events.
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // No host listener takes download events.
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
}
