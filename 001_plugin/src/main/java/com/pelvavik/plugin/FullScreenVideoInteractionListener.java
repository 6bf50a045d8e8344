/*
 * Each CSJ callback maps to one call on the adapter's listener holder, so the wrapper's listeners
 * see show, click, close and completion.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Passes the CSJ full-screen video events on to the wrapper's listeners. Skips are ignored.
 */
public class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final TTFullScreenVideoAdapter owner;

    public FullScreenVideoInteractionListener(TTFullScreenVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        // A tap on the video bar is the only event counted as a click.
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdClose() {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        owner.listenerHolder.onVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
    }
}
