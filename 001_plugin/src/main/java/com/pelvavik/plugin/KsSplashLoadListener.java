/*
 * Receives the splash load answer for a KsSplashLoader. An SDK error is passed on, a null ad
 * becomes a load-fail error, and otherwise one KsSplashAd built from the loader's context and
 * request is dispatched.
 */
package com.pelvavik.plugin;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.ArrayList;

/**
 * Wraps the loaded Kuaishou splash ad for the loader's callback; failures pass through.
 */
public class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final KsSplashLoader owner;

    public KsSplashLoadListener(KsSplashLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.callback.dispatchError(code, msg);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad == null) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        ads.add(new KsSplashAd(owner.context, owner.request, ad));
        owner.callback.dispatchAds(ads);
    }
}
