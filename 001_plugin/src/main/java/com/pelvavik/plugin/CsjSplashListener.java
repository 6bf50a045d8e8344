/*
 * Receives CSJ splash ad events for a TouTiaoSplashAdapter and reports them to its dispatcher.
 * Nothing is dispatched when loading succeeds. The ad is handed on only after it renders, wrapped
 * in a SplashAdAdapter inside a one-item list. Load and render failures both dispatch the error's
 * code and message, or UNION_ADAPTER_ERROR_LOAD_AD_FAIL when the error is null.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;

public class CsjSplashListener implements TTAdNative.CSJSplashAdListener {

    public final TouTiaoSplashAdapter request;

    public CsjSplashListener(TouTiaoSplashAdapter request) {
        this.request = request;
    }

    /**
     * Success is reported from onSplashRenderSuccess instead, so an ad that loads but fails to
     * render produces only an error.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {}

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        int errorCode;
        String errorMsg;
        if(error != null) {
            errorCode = error.getCode();
            errorMsg = error.getMsg();
            request.callback.dispatchError(errorCode, errorMsg);
        } else {
            errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code;
            errorMsg = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message;
            request.callback.dispatchError(errorCode, errorMsg);
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        int errorCode;
        String errorMsg;
        if(error != null) {
            errorCode = error.getCode();
            errorMsg = error.getMsg();
            request.callback.dispatchError(errorCode, errorMsg);
        } else {
            errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code;
            errorMsg = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message;
            request.callback.dispatchError(errorCode, errorMsg);
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if(ad != null) {
            ArrayList list = new ArrayList<>();
            double winEcpm = 0;
            // Only GroMore-sourced ads read an eCPM, taken as the first value
            // ReflectiveJsonScanner finds on the ad object.
            if(request.request.adSource == AdPlatformType.TYPE_GROMORE) {
                winEcpm = new ReflectiveJsonScanner(ad).firstValue();
            }
            SplashAdAdapter splashAdHandler = new SplashAdAdapter(request.context, request.request, ad);
            // Only a positive eCPM is stored, truncated to int: 12.7 becomes 12. A value of 0 or
            // less leaves cachedEcpm unchanged.
            if(winEcpm > 0) {
                splashAdHandler.cachedEcpm = (int) winEcpm;
            }
            list.add(splashAdHandler);
            request.callback.dispatchAds(list);
        } else {
            int errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code;
            String errorMsg = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message;
            request.callback.dispatchError(errorCode, errorMsg);
        }
    }
}
