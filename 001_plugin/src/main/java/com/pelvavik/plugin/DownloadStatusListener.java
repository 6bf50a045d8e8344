package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Only download-finished and installed events are forwarded to the wrapper's adListener. Idle,
 * active, paused and failed states are ignored.
 */
public class DownloadStatusListener implements TTAppDownloadListener {

    public final TtExpressAdWrapper owner;

    public DownloadStatusListener(TtExpressAdWrapper owner) {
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
        owner.adListener.onDownloadFinished();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        owner.adListener.onInstalled();
    }
}
