/*
 * Reward video ad built on the tracked proxy around a biddable ad. init installs a listener
 * adapter, showAd shows with a null second argument and then releases the ad, and notifyReward
 * tells the app's listener only when onReward returns true.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.sdk.ads.api.RewardVideoAd;

public class RewardVideoAdImpl2 extends TrackedAdProxy implements RewardVideoAd {
    public RewardVideoAd.AdInteractionListener interactionListener;

    public RewardVideoAdImpl2(BiddableAd biddableAd) {
        super(biddableAd);
    }

    @Override
    public void notifyReward() {
        // onReward runs even when no listener is set, and its result alone decides the callback.
        if (onReward() && this.interactionListener != null) {
            this.interactionListener.onReward("");
        }
    }

    @Override
    public void setAdInteractionListener(RewardVideoAd.AdInteractionListener adInteractionListener) {
        this.interactionListener = adInteractionListener;
    }

    @Override
    public void showAd(Activity activity) {
        showAd2(activity, null);
        this.ad.release();
    }

    @Override
    public void init() {
        setListener(new RewardVideoListenerAdapter(this));
    }
}
