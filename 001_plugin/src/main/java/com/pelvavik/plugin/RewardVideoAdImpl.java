/*
 * Wraps a bytedance TTRewardVideoAd. The constructor installs the reward and download listeners.
 * showAd continues through the base class only while the ad is valid, and release plays the video
 * on the activity held in activityRef. For the GroMore source, getEcpm reads the mediation
 * manager's show eCPM and caches positive values, and destroy releases the mediation manager;
 * bidding results are ignored.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public class RewardVideoAdImpl extends BaseAdWrapper {
    public final TTRewardVideoAd ad;
    public int ecpm;
    public boolean rewarded = false;

    @Override
    public int getInteractionType() {
        return AdSdkHelper.getInteractionTypeCode(this.ad);
    }

    public RewardVideoAdImpl(@NonNull Context context, @NonNull AdContext2 adContext, @NonNull TTRewardVideoAd tTRewardVideoAd) {
        super(context, adContext);
        this.ad = tTRewardVideoAd;
        this.ad.setRewardAdInteractionListener(new CsjRewardListener(this));
        this.ad.setDownloadListener(new DownloadStatusListener(this));
    }

    /**
     * Static setter that returns the value it stored, so a caller can set and test the flag in one
     * expression.
     */
    public static boolean setRewarded(RewardVideoAdImpl rewardVideoAd, boolean rewarded) {
        rewardVideoAd.rewarded = rewarded;
        return rewarded;
    }

    @Override
    public void showAd(Activity activity, final ViewGroup viewGroup) {
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public void onBiddingResult(Boolean bool, Map map) {
    }

    @Override
    public void release() {
        this.ad.showRewardVideoAd((Activity) this.activityRef.get());
    }

    @Override
    public void destroy() {
        if (this.slotInfo.adSource == AdPlatformType.TYPE_GROMORE && this.ad != null && this.ad.getMediationManager() != null) {
            this.ad.getMediationManager().destroy();
        }
    }

    @Override
    public int getEcpm() {
        MediationAdEcpmInfo showEcpm;
        if (this.slotInfo.adSource == AdPlatformType.TYPE_GROMORE) {
            int i = this.ecpm;
            // Only positive values are cached, so a 0 result is read again on the next call.
            if (i > 0) {
                return i;
            }
            MediationBaseManager mediationManager = this.ad.getMediationManager();
            if (mediationManager == null || (showEcpm = mediationManager.getShowEcpm()) == null) {
                return 0;
            }
            String ecpm2 = showEcpm.getEcpm();
            // Null, empty or blank text gives 0; padded text such as " 350 " parses to 350, and
            // non-numeric text makes Integer.parseInt throw.
            if (ecpm2 == null || TextUtils.isEmpty(ecpm2.trim())) {
                return 0;
            }
            int parseInt = Integer.parseInt(ecpm2.trim());
            this.ecpm = parseInt;
            return parseInt;
        }
        // Every other ad source reports 0.
        return 0;
    }

    @Override
    public boolean isValid() {
        // False once the ad has been shown or when the base check fails.
        return !this.shown && this.ad != null && super.isValid();
    }
}
