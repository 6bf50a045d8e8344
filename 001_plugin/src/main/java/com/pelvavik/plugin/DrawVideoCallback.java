package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawVideoCallback implements TTDrawFeedAd.DrawVideoListener {
    public final DrawVideoHolder owner;

    public DrawVideoCallback(DrawVideoHolder drawVideoHolder) {
        this.owner = drawVideoHolder;
    }

    public void onClick() {
    }

    /**
     * Retry only dereferences adHolder and has no other effect.
     */
    public void onClickRetry() {
        this.owner.adHolder.getClass();
    }
}
