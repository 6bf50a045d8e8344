/*
 * Forwards a Tencent interstitial load result to the owning InterstitialAdapter2's dispatcher. A
 * non-null ad is sent as a one-item list. A null result becomes a load-failure error, and an SDK
 * error is passed through with its own code and message.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class InterstitialAdCallback implements ResultCallback {
    public final InterstitialAdapter2 owner;

    public InterstitialAdCallback(InterstitialAdapter2 instance) {
        this.owner = instance;
    }

    public void onSuccess(Object adData) {
        TencentInterstitialAdapter ad = (TencentInterstitialAdapter) adData;
        if (ad != null) {
            ArrayList ads = new ArrayList();
            ads.add(ad);
            this.owner.callback.dispatchAds(ads);
        } else {
            AdLoadDispatcher callback = this.owner.callback;
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            callback.dispatchError(error.code, error.message);
        }

    }

    public void onError(int code, String message) {
        this.owner.callback.dispatchError(code, message);
    }
}
