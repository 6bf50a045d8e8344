/*
 * Forwards internal reward-video events to the public AdInteractionListener on RewardVideoAdImpl2.
 * The listener is read on each event, so it can be set after this adapter is created. Show is
 * passed to the ad before the listener. Reward and click reach the listener only when the ad's
 * onReward or handleClick returns true. Errors are dropped.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.RewardVideoAd;

public class RewardVideoListenerAdapter implements RewardAdListener2 {
    public final RewardVideoAdImpl2 rewardAd;

    public RewardVideoListenerAdapter(RewardVideoAdImpl2 rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdClose() {
        RewardVideoAd.AdInteractionListener listener = rewardAd.interactionListener;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        rewardAd.onShow();
        RewardVideoAd.AdInteractionListener listener = rewardAd.interactionListener;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onReward(String str) {
        if (rewardAd.onReward()) {
            RewardVideoAd.AdInteractionListener listener = rewardAd.interactionListener;
            if (listener != null) {
                listener.onReward(str);
            }
        }
    }

    @Override
    public void onVideoComplete() {
        RewardVideoAd.AdInteractionListener listener = rewardAd.interactionListener;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onAdClicked() {
        if (rewardAd.handleClick()) {
            RewardVideoAd.AdInteractionListener listener = rewardAd.interactionListener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onError(int i, String str) {
    }
}
