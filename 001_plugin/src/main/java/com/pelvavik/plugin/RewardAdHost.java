package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Kuaishou reward video; release plays it on the activity given to showAd.
 */
public class RewardAdHost extends KsAdWrapper {
    public final KsRewardVideoAd rewardAd;

    public RewardAdHost(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsRewardVideoAd ad) {
        super(context, slotInfo);
        this.rewardAd = ad;
        ad.setRewardAdInteractionListener(new KsRewardListener(this));
    }

    @Override
    public Object getKsAd() {
        return rewardAd;
    }

    @Override
    public int getEcpm() {
        return rewardAd.getECPM();
    }

    @Override
    public void release() {
        rewardAd.showRewardVideoAd((Activity) activityRef.get());
    }
}
