/*
 * Reward ad listener that closes its owning RewardAdView when the ad closes and does nothing on
 * reward.
 */
package com.pelvavik.plugin;

public class RewardCloseListener implements RewardAdListener {

    public final RewardAdView owner;

    public RewardCloseListener(RewardAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        owner.close();
    }

    @Override
    public void onReward() {
    }
}
