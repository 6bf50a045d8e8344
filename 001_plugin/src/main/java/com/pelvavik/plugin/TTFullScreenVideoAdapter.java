/*
 * Wraps a Pangle full-screen video ad for the base ad wrapper. The constructor registers the
 * interaction and download listeners. release shows the ad on the held activity. Validity requires
 * that the ad has not been shown yet. eCPM and mediation cleanup apply only when the ad source is
 * GroMore.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public class TTFullScreenVideoAdapter extends BaseAdWrapper {
    public int cachedEcpm;
    public final TTFullScreenVideoAd fullScreenAd;

    public TTFullScreenVideoAdapter(@NonNull Context context, @NonNull AdContext2 adSlotInfo, @NonNull TTFullScreenVideoAd fullScreenVideoAd) {
        super(context, adSlotInfo);
        this.fullScreenAd = fullScreenVideoAd;
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
        fullScreenVideoAd.setDownloadListener(new DownloadStatusListener(this));
    }

    @Override
    public void onBiddingResult(Boolean isSuccess, Map bidInfo) {
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public void release() {
        this.fullScreenAd.showFullScreenVideoAd((Activity) this.activityRef.get());
    }

    @Override
    public void destroy() {
        if (this.slotInfo.adSource == AdPlatformType.TYPE_GROMORE && this.fullScreenAd != null && this.fullScreenAd.getMediationManager() != null) {
            this.fullScreenAd.getMediationManager().destroy();
        }
    }

    @Override
    public int getEcpm() {
        if (this.slotInfo.adSource == AdPlatformType.TYPE_GROMORE) {
            if (this.cachedEcpm > 0) {
                return this.cachedEcpm;
            }
            MediationBaseManager mediationManager = this.fullScreenAd.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    String ecpm = showEcpm.getEcpm();
                    if (ecpm != null && !TextUtils.isEmpty(ecpm.trim())) {
                        int parseInt = Integer.parseInt(ecpm.trim());
                        this.cachedEcpm = parseInt;
                        return parseInt;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.getInteractionTypeCode(this.fullScreenAd);
    }

    @Override
    public boolean isValid() {
        return !this.shown && this.fullScreenAd != null && super.isValid();
    }
}
