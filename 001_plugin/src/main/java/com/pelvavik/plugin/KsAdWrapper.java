package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Common part of the Kuaishou wrappers: a win sets the bid price on the ad, a loss reports the
 * exposure failure with the winner's price.
 */
public abstract class KsAdWrapper extends BaseAdWrapper {

    public KsAdWrapper(@NonNull Context context, @NonNull AdContext2 slotInfo) {
        super(context, slotInfo);
    }

    public abstract Object getKsAd();

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return !shown && getKsAd() != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean isWinner, Map map) {
        if (isWinner) {
            AdSdkHelper.setBidEcpm(getKsAd(), map);
        } else {
            AdSdkHelper.reportExposureFailed(getKsAd(), map);
        }
    }
}
