package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Common part of the Baidu wrappers: the price comes from the ad's eCPM level and bidding results
 * go back to the ad.
 */
public abstract class BaiduAdWrapper extends BaseAdWrapper {

    public BaiduAdWrapper(@NonNull Context context, @NonNull AdContext2 slotInfo) {
        super(context, slotInfo);
    }

    public abstract Object getBaiduAd();

    public abstract String getEcpmLevel();

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public int getEcpm() {
        // Like NativeResponseAd: a blank level is 0, a non-numeric one throws.
        String level = getEcpmLevel();
        return level != null && !TextUtils.isEmpty(level.trim()) ? Integer.parseInt(level.trim()) : 0;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return !shown && getBaiduAd() != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean isWinner, Map biddingInfo) {
        if (isWinner) {
            AdSdkHelper.reportBiddingSuccessFromMap(getBaiduAd(), biddingInfo);
        } else {
            AdSdkHelper.reportBiddingFailureFromMap(getBaiduAd(), biddingInfo);
        }
    }
}
