/*
 * Loads a GDT unified banner as soon as it is built and serves as the banner's listener. Load
 * results go to callback. Exposure, close and click go to listenerHolder. The banner itself is the
 * ad view, and its eCPM is also the price used for win or loss notices.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * GDT banner: the banner view loads on construction (it needs an Activity) and is the ad view.
 */
public class TemplateLoader extends BaseAdWrapper implements UnifiedBannerADListener {
    public final ResultCallback callback;
    public UnifiedBannerView bannerView;
    public boolean loaded;

    public TemplateLoader(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback callback) {
        super(context, slotInfo);
        this.callback = callback;
        // The banner needs an Activity. Any other context leaves bannerView null and reports a
        // load error.
        if (context instanceof Activity) {
            this.bannerView = new UnifiedBannerView((Activity) context, slotInfo.getUnionSlotId(), this);
            this.bannerView.loadAD();
        } else {
            // The error is reported from inside the constructor, before the caller has the new
            // object.
            callback.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    @Override
    public View getAdView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        bannerView.destroy();
    }

    @Override
    public int getEcpm() {
        return bannerView.getECPM();
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void onBiddingResult(Boolean success, Map map) {
        // The bidding outcome is passed on through AdSdkHelper as a win or loss notice, together
        // with the map.
        if (success) {
            AdSdkHelper.sendWinNotice(bannerView, map);
        } else {
            AdSdkHelper.sendLossNotice(bannerView, map);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        callback.onError(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        // Only the first receive reports success; later receive callbacks are ignored.
        if (!loaded) {
            loaded = true;
            callback.onSuccess(this);
        }
    }

    @Override
    public void onADExposure() {
        listenerHolder.onAdShow();
    }

    @Override
    public void onADClosed() {
        listenerHolder.onAdClosed();
    }

    @Override
    public void onADClicked() {
        listenerHolder.onAdClicked();
    }

    @Override
    public void onADLeftApplication() {
    }
}
