/*
 * Turns single-ad results into the list-based dispatch of the wrapped InterstitialAdapter's
 * callback: a non-null ad is cast to InterstitialAdWrapper and sent as a one-element list, and
 * errors pass straight to dispatchError.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class AdCallbackAdapter implements ResultCallback {
    public final InterstitialAdapter adListener;

    public AdCallbackAdapter(InterstitialAdapter adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onError(int code, String msg) {
        adListener.callback.dispatchError(code, msg);
    }

    @Override
    public void onSuccess(Object ad) {
        if (ad != null) {
            ArrayList<InterstitialAdWrapper> list = new ArrayList<>();
            list.add((InterstitialAdWrapper) ad);
            adListener.callback.dispatchAds(list);
        } else {
            // A null ad is reported as a load failure with the UNION_ADAPTER_ERROR_LOAD_AD_FAIL
            // code and message.
            AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            adListener.callback.dispatchError(adErrorCode.code, adErrorCode.message);
        }
    }
}
