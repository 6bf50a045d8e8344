/*
 * Turns download SDK callbacks into a progress value and a numeric status on a CsjNativeAd through
 * updateDownloadStatus. The codes used are 0 idle, 4 active, 8 finished, 16 failed, 32 paused and
 * 1 installed. Finish and install notify the owner's downloadCallback before the status update.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener2 implements TTAppDownloadListener {
    public final CsjNativeAd owner;

    public AppDownloadListener2(CsjNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadActive(long totalLength, long currentLength, String fileName, String appName) {
        int percent;
        // A non-positive total gives 0 instead of dividing by zero. The product is computed in
        // long, so large sizes do not overflow before dividing; for example, 30 of 120 bytes gives
        // 3000 / 120 = 25.
        if (totalLength <= 0) {
            percent = 0;
        } else {
            percent = (int) (currentLength * 100 / totalLength);
        }
        // A negative currentLength yields a negative percent, and in that case the previous
        // progress is kept.
        if (percent >= 0) {
            owner.progress = percent;
        }
        owner.updateDownloadStatus(4);
    }

    @Override
    public void onDownloadFailed(long totalLength, long currentLength, String fileName, String appName) {
        owner.progress = 0;
        owner.updateDownloadStatus(16);
    }

    @Override
    public void onDownloadFinished(long totalLength, String fileName, String appName) {
        owner.downloadCallback.onDownloadFinished();
        owner.progress = 100;
        owner.updateDownloadStatus(8);
    }

    @Override
    public void onDownloadPaused(long totalLength, long currentLength, String fileName, String appName) {
        owner.updateDownloadStatus(32);
    }

    @Override
    public void onIdle() {
        owner.updateDownloadStatus(0);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        owner.downloadCallback.onInstalled();
        owner.updateDownloadStatus(1);
    }
}
