/*
 * Wraps a native express ad for showing and bidding. The constructor builds an eCPM config from
 * the ad context and starts a NativeExpressLoader load with a ConfigPair of this holder and the
 * listener. It does not set adLoader, so until adLoader is assigned, isValid is false and the
 * getters fall back to empty, null or 0. Once set, the loader's nativeAd supplies the placement
 * id, eCPM, interaction type and win/loss notices.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class ExpressAdHolder extends BaseAdWrapper {
    public AdConfig adData;
    public NativeExpressLoader adLoader;

    public ExpressAdHolder(@NonNull Context context, @NonNull AdContext2 adContext, @NonNull ResultCallback listener) {
        super(context, adContext);
        adData = AdSdkHelper.buildEcpmConfig(adContext);
        new NativeExpressLoader(context, this.adData, new ConfigPair(this, listener)).load();
    }

    @Override
    public void showAd(Activity activity, ViewGroup contentView) {
        // A holder that has been shown is no longer valid, so a second showAd is ignored.
        if (isValid()) {
            super.showAd(activity, contentView);
        }
    }

    @Override
    public String getPlacementId() {
        try {
            if (adLoader != null && adLoader.nativeAd != null && adLoader.nativeAd.getAdConfig() != null) {
                // The placement id returned here is the config's packageName field.
                return adLoader.nativeAd.getAdConfig().packageName;
            }
        } catch (Throwable th) {
        }
        return "";
    }

    @Override
    public void destroy() {
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    @Override
    public View getAdView() {
        Context context = (Context) activityRef.get();
        return adLoader != null ? adLoader.loader : null;
    }

    @Override
    public int getEcpm() {
        if (adLoader != null && adLoader.nativeAd != null && adLoader.nativeAd.getAdConfig() != null) {
            // The eCPM is read from the config's layoutStyle field.
            return adLoader.nativeAd.getAdConfig().layoutStyle;
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        if (adLoader != null && adLoader.nativeAd != null) {
            return adLoader.nativeAd.getInteractionType();
        }
        return 0;
    }

    @Override
    public boolean isValid() {
        return !shown && adLoader != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean ok, Map param) {
        if (adLoader != null && adLoader.nativeAd != null) {
            // ok is unboxed, so a null Boolean throws here.
            if (ok) {
                adLoader.nativeAd.sendWinNotice(param);
            } else {
                adLoader.nativeAd.sendLossNotice(param);
            }
        }
    }
}
