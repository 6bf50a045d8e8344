/*
 * Receives the interstitial load answer for a KsInterstitialAdapter and reports it through the
 * loader's callback. An SDK error goes on unchanged, an empty answer becomes a load-fail error,
 * and otherwise one wrapper is dispatched.
 */
package com.pelvavik.plugin;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the first loaded Kuaishou interstitial for the loader's callback; failures pass through.
 */
public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final KsInterstitialAdapter owner;

    public KsInterstitialLoadListener(KsInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.callback.dispatchError(code, msg);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // A null list, an empty list or a null first element all count as a failed load. Only
        // list.get(0) is ever wrapped, so any further ads are dropped.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        ads.add(new KsInterstitialAdWrapper(owner.context, owner.request, list.get(0)));
        owner.callback.dispatchAds(ads);
    }
}
