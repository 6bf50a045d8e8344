/*
 * Closes the given AdOverlayView when the reward ad closes; the reward callback itself does
 * nothing.
 */
package com.pelvavik.plugin;

public class RewardCloseListener2 implements RewardAdListener {
    public final AdOverlayView adHolder;

    public RewardCloseListener2(AdOverlayView adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onReward() {

    }

    @Override
    public void onClose() {
        adHolder.close();
    }

}
