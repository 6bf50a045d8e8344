/*
 * Wraps a GDT splash ad: the constructor creates it, with a bid token when the slot is enabled,
 * and starts a fetch without showing. The other methods then read eCPM, request id and validity
 * from that ad and send win or loss notices.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

import java.util.Map;

public class SplashAdapter extends BaseAdWrapper {
    public boolean loaded;
    public SplashAD splashAd;

    public SplashAdapter(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback callback) {
        super(context, slotInfo);
        loaded = false;
        int max = slotInfo.getMaxCount();
        // The count is clamped to the range 0 to 5000: 7000 becomes 5000, -3 becomes 0, and 3000
        // stays as it is.
        max = max <= 5000 ? (max < 0 ? 0 : max) : 5000;
        // Enabled slots need bid info for the token, and without it an error is reported and no ad
        // is created.
        if (slotInfo.isEnabled()) {
            BidInfo size = slotInfo.getLoader();
            if (size != null) {
                splashAd = new SplashAD(context, slotInfo.getUnionSlotId(), new GdtSplashListener(this, callback), max, size.bidToken);
            } else {
                AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
                callback.onError(errorCode.code, errorCode.message);
                return;
            }
        } else {
            splashAd = new SplashAD(context, slotInfo.getUnionSlotId(), new GdtSplashListener(this, callback), max);
        }
        if (splashAd != null) {
            // fetchAdOnly loads the ad without displaying it; showing happens later into the
            // content container.
            splashAd.fetchAdOnly();
        } else {
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            callback.onError(errorCode.code, errorCode.message);
        }
    }

    /**
     * Static setter that also returns the value it stores, so a caller can set the flag and use
     * the result in one expression.
     */
    public static boolean setLoaded(SplashAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    @Override
    public String getSourceName() {
        return AdSdkHelper.getRequestId(splashAd);
    }

    @Override
    public void release() {
        // release displays the fetched ad in the container held by the base wrapper, which must
        // still be set at this point.
        splashAd.showAd((ViewGroup) contentRef.get());
    }

    @Override
    public int getEcpm() {
        return splashAd.getECPM();
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.checkApkInstalled(context, splashAd);
    }

    @Override
    public boolean isValid() {
        boolean valid = false;
        // An ad that has been shown is never valid again. Before that, the SDK ad's own check is
        // used, or the base check when no SDK ad exists.
        if (!shown) {
            if (splashAd != null) {
                valid = splashAd.isValid();
            } else {
                valid = super.isValid();
            }
        }
        return valid;
    }

    @Override
    public void showAd(Activity activity, ViewGroup group) {
        // Invalid or already-shown ads are silently not displayed.
        if (isValid()) {
            super.showAd(activity, group);
        }
    }

    @Override
    public void onBiddingResult(Boolean success, Map extras) {
        if (success) {
            AdSdkHelper.sendWinNotice(splashAd, extras);
        } else {
            AdSdkHelper.sendLossNotice(splashAd, extras);
        }
    }

}
