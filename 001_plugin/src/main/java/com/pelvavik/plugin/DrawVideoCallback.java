package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawVideoCallback implements TTDrawFeedAd.DrawVideoListener {
    public final TTDrawAdHolder owner;

    public DrawVideoCallback(TTDrawAdHolder drawVideoHolder) {
        this.owner = drawVideoHolder;
    }

    public void onClick() {
    }

    /**
     * Retry only dereferences the holder and has no other effect.
     */
    public void onClickRetry() {
        this.owner.getClass();
    }
}
