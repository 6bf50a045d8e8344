/*
 * Creating the wrapper creates the GDT RewardVideoAD for the slot's union id, with a listener
 * bound to this wrapper, and starts loading at once. Showing checks validity first, and release
 * plays the ad on the activity held in activityRef. Bidding results become GDT win or loss
 * notices.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

/**
 * GDT reward video: loads on construction; release plays it on the activity given to showAd.
 */
public class GdtRewardVideoAd extends BaseAdWrapper {
    public final RewardVideoAD rewardVideoAd;
    public boolean loaded;

    public GdtRewardVideoAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback callback) {
        super(context, slotInfo);
        this.rewardVideoAd = new RewardVideoAD(context, slotInfo.getUnionSlotId(), new GdtRewardListener(this, callback));
        this.rewardVideoAd.loadAD();
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        // An ad already shown, or no longer valid for GDT, is not shown again and the call does
        // nothing.
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public void release() {
        // activityRef must be set before this runs, as get is called on it directly.
        rewardVideoAd.showAD((Activity) activityRef.get());
    }

    @Override
    public String getSourceName() {
        return AdSdkHelper.getRequestId(rewardVideoAd);
    }

    @Override
    public int getEcpm() {
        return rewardVideoAd.getECPM();
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.checkApkInstalled(context, rewardVideoAd);
    }

    @Override
    public boolean isValid() {
        // Both must hold: not yet shown here and still valid according to GDT.
        return !shown && rewardVideoAd.isValid();
    }

    @Override
    public void onBiddingResult(Boolean success, Map map) {
        // success is unboxed here, so it must be non-null; true sends the win notice with map,
        // false the loss notice.
        if (success) {
            AdSdkHelper.sendWinNotice(rewardVideoAd, map);
        } else {
            AdSdkHelper.sendLossNotice(rewardVideoAd, map);
        }
    }
}
