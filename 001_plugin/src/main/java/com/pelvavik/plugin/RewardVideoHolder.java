/*
 * Wraps a Baidu RewardVideoAd. The constructor creates it for the slot's union id, sets the app
 * sid and starts loading, with results routed through a BaiduRewardListener to the given callback.
 * getBaiduAd and getEcpmLevel expose the ad and its price level, while release shows it.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.baidu.mobads.sdk.api.RewardVideoAd;

/**
 * Baidu reward video: loads on construction; release plays it on the activity given to showAd.
 */
public class RewardVideoHolder extends BaiduAdWrapper {
    public final RewardVideoAd rewardVideoAd;

    public RewardVideoHolder(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback listener) {
        super(context, slotInfo);
        this.rewardVideoAd = new RewardVideoAd(context, slotInfo.unionSlotId, new BaiduRewardListener(this, listener));
        this.rewardVideoAd.setAppSid(slotInfo.unionAppId);
        // Loading starts only after the app sid has been set on the ad.
        this.rewardVideoAd.load();
    }

    @Override
    public Object getBaiduAd() {
        return rewardVideoAd;
    }

    @Override
    public String getEcpmLevel() {
        return rewardVideoAd.getECPMLevel();
    }

    @Override
    public void release() {
        rewardVideoAd.show((Activity) activityRef.get());
    }
}
