package com.pelvavik.plugin;

import java.util.ArrayList;

/**
 * Hands the own interstitial that AdLoadAdapter loaded (a RewardAdAdapter) to the flow as a
 * one-ad list; null or an error goes to the flow as the load's error.
 */
public class LoadResultHandler implements ResultCallback {
    public final AdLoadAdapter loader;

    public LoadResultHandler(AdLoadAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object result) {
        RewardAdAdapter ad = (RewardAdAdapter) result;
        if (ad != null) {
            ArrayList ads = new ArrayList();
            ads.add(ad);
            loader.callback.dispatchAds(ads);
        } else {
            onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
        }
    }

    @Override
    public void onError(int code, String message) {
        loader.callback.dispatchError(code, message);
    }
}
