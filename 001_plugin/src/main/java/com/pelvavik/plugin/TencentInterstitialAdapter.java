/*
 * Wraps a UnifiedInterstitialAD. The constructor creates the ad for an Activity context, sets
 * muted autoplay from the ad config and a 30 video-duration cap, and starts a full-screen load. It
 * reports UNION_ADAPTER_ERROR_LOAD_ERROR through the callback when the context is not an Activity
 * or an enabled context has no loader. Load events go to GdtInterstitialListener2, release shows
 * the ad on the activity in activityRef, and bidding results become win or loss notices through
 * AdSdkHelper.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

public class TencentInterstitialAdapter extends BaseAdWrapper {
    /**
     * Written through the static setAdLoaded, which returns the value it stores.
     */
    public boolean adLoaded = false;
    public UnifiedInterstitialAD interstitialAd;

    public TencentInterstitialAdapter(@NonNull Context context, @NonNull AdContext2 adContext, @NonNull ResultCallback interCallback) {
        super(context, adContext);
        // Any Context that is not an Activity reports the load error and leaves interstitialAd
        // null.
        if (context instanceof Activity) {
            // When the context is enabled, the ad is built with the loader's bidToken; otherwise
            // it is built without a token.
            if (adContext.isEnabled()) {
                BidInfo adLoader = adContext.getLoader();
                if (adLoader != null) {
                    interstitialAd = new UnifiedInterstitialAD((Activity) context, adContext.getUnionSlotId(), new GdtInterstitialListener2(this, interCallback), null, adLoader.bidToken);
                } else {
                    AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
                    interCallback.onError(adErrorCode.code, adErrorCode.message);
                    // Returning here skips the video setup and the load, leaving interstitialAd
                    // null.
                    return;
                }
            } else {
                interstitialAd = new UnifiedInterstitialAD((Activity) context, adContext.getUnionSlotId(), new GdtInterstitialListener2(this, interCallback));
            }

            //设置视频的相关参数
            boolean mute;
            // isMute from the ad config decides whether the video autoplays muted.
            AdConfigWrapper adOptions = adContext.getInfo();
            mute = adOptions.isMute();

            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(mute) //此处可关闭静音
                    .build();

            if (interstitialAd != null) {
                interstitialAd.setVideoOption(videoOption);
                interstitialAd.setMaxVideoDuration(30);
                interstitialAd.loadFullScreenAD();
            } else {
                AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
                interCallback.onError(adErrorCode.code, adErrorCode.message);
            }
        } else {
            AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            interCallback.onError(adErrorCode.code, adErrorCode.message);
        }
    }

    public static boolean setAdLoaded(TencentInterstitialAdapter adapter, boolean loaded) {
        adapter.adLoaded = loaded;
        return loaded;
    }

    @Override
    public String getSourceName() {
        return AdSdkHelper.getRequestId(interstitialAd);
    }

    @Override
    public void release() {
        // Shows the ad on the Activity held in activityRef; interstitialAd must be non-null, as it
        // is after a constructor that reached the load.
        interstitialAd.showFullScreenAD((Activity) activityRef.get());
    }

    @Override
    public int getEcpm() {
        return interstitialAd.getECPM();
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.checkApkInstalled(context, interstitialAd);
    }

    /**
     * An ad already shown is never valid; otherwise the SDK object's isValid decides, with the
     * base check used when no ad was created.
     */
    @Override
    public boolean isValid() {
        if (!this.shown) {
            boolean isValid = this.interstitialAd != null ? this.interstitialAd.isValid() : super.isValid();
            return isValid;
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, ViewGroup containerGroup) {
        // The ad is shown only while valid, so a show after shown is set does nothing.
        if (isValid()) {
            super.showAd(activity, containerGroup);
        }
    }

    @Override
    public void onBiddingResult(Boolean success, Map map) {
        // A true result sends a win notice with the map, and a false one sends a loss notice.
        if (success) {
            AdSdkHelper.sendWinNotice(this.interstitialAd, map);
        } else {
            AdSdkHelper.sendLossNotice(this.interstitialAd, map);
        }
    }
}
