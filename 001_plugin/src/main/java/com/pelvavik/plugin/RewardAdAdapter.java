package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.Map;

public class RewardAdAdapter extends BaseAdWrapper {
    public NativeAdAdapter rewardAd;
    public AdConfig adInfo;

    public RewardAdAdapter(@NonNull Context context, @NonNull AdContext2 adViewListener, @NonNull ResultCallback callback) {
        super(context, adViewListener);
        AdConfig adConfig = AdSdkHelper.buildEcpmConfig(adViewListener);
        adInfo = adConfig;
        // The loaded adapter is handed back through the load listener.
        new NativeAdAdapter(context, adConfig, new RewardAdLoadListener(this, callback)).load();
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public void showAd(Activity activity, ViewGroup container) {
        if (isValid()) {
            super.showAd(activity, container);
        }
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public String getPlacementId() {
        try {
            if (rewardAd != null && rewardAd.nativeAd != null && rewardAd.nativeAd.getAdConfig() != null) {
                return rewardAd.nativeAd.getAdConfig().packageName;
            }
        }
        catch (Throwable ignored) {
        }

        return "";
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public void release() {
        NativeAdAdapter ad = rewardAd;
        Activity activity = (Activity) activityRef.get();
        try {
            if (activity instanceof Activity) {
                ad.activityHelper = new Disposable(activity);
            }
            Disposable session = ad.activityHelper;
            Activity hostActivity;
            if (session != null) {
                hostActivity = (Activity) session.get();
            } else {
                hostActivity = null;
            }
            if (hostActivity != null) {
                if (ad.nativeAd != null) {
                    ad.adLoader2 = new DialogHost(hostActivity, ad.nativeAd, ad.adConfig);
                    ad.adLoader2.listenerRef = new AdSession(ad);
                    ad.adLoader2.show(activity);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public int getEcpm() {
        if (rewardAd != null && rewardAd.nativeAd != null && rewardAd.nativeAd.getAdConfig() != null) {
            return rewardAd.nativeAd.getAdConfig().layoutStyle;
        }

        return 0;
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public int getInteractionType() {
        if (rewardAd != null && rewardAd.nativeAd != null) {
            return rewardAd.nativeAd.getInteractionType();
        }

        return 0;
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public boolean isValid() {
        return !shown && rewardAd != null && super.isValid();
    }

    @Override  // com.pelvavik.plugin.BaseAdWrapper
    public void onBiddingResult(Boolean isWin, Map bid) {
        if (rewardAd != null) {
            NativeAdData result = rewardAd.nativeAd;
            if (isWin) {
                if (result != null) {
                    result.sendWinNotice(bid);
                }
            }
            else if (result != null) {
                result.sendLossNotice(bid);
            }
        }
    }
}
