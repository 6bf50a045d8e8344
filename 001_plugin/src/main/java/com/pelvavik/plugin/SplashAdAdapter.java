/*
 * Wraps a loaded CSJ splash ad. The constructor hooks splash and download events into this
 * wrapper. showAd only runs while the ad is still valid. release then draws the splash into the
 * container that the base showAd stored in contentRef.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

/**
 * CSJ splash ad. showAd keeps the container; release puts the splash view into it.
 */
public class SplashAdAdapter extends BaseAdWrapper {
    public final CSJSplashAd splashAd;
    public int cachedEcpm;

    public SplashAdAdapter(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull CSJSplashAd splashAd) {
        super(context, slotInfo);
        this.splashAd = splashAd;
        splashAd.setSplashAdListener(new CsjSplashAdListener(this));
        splashAd.setDownloadListener(new AppDownloadListener(this));
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public void release() {
        // If showAd was skipped, contentRef holds no container and nothing is drawn.
        ViewGroup group = (ViewGroup) contentRef.get();
        if (group != null) {
            splashAd.showSplashView(group);
        }
    }

    @Override
    public int getEcpm() {
        // Only GroMore slots carry a price, the one read at load time.
        return slotInfo.adSource == AdPlatformType.TYPE_GROMORE ? cachedEcpm : 0;
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.getInteractionTypeCode(splashAd);
    }

    @Override
    public boolean isValid() {
        // Once the shown flag is set the ad is invalid, so a later showAd does nothing.
        return !shown && splashAd != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean isSuccess, Map map) {
    }
}
