/*
 * Forwards the reward screen's listener events to the owning ad's listenerHolder as show-time
 * events. The load, ad-data and video-cached callbacks do nothing.
 */
package com.pelvavik.plugin;

/**
 * What the own reward screen reports for a RewardInteractionAd, handed to that ad's listeners. A
 * failure on the screen is a show error.
 */
public class RewardCallback implements RewardVideoAdListener {
    public final RewardInteractionAd owner;

    public RewardCallback(RewardInteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void setAdData(BaseAdLoader2 data) {
    }

    @Override
    public void onError(int adType, int errorCode, String errorMsg) {
        // The adType is dropped. errorCode is passed through as the show error's code.
        owner.listenerHolder.onShowError(errorCode, errorMsg);
    }

    @Override
    public void onAdError(int errorCode, int subCode, String message) {
        // This path passes subCode, not errorCode, as the show error's code, so the top-level
        // errorCode is lost.
        owner.listenerHolder.onShowError(subCode, message);
    }

    @Override
    public void onAdClicked() {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onAdShow() {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onReward() {
        // No reward name or payload is forwarded here; listeners always receive an empty string.
        owner.listenerHolder.onReward("");
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onVideoComplete() {
        owner.listenerHolder.onVideoComplete();
    }
}
