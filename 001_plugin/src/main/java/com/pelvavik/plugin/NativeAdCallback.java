/*
 * Bridges native ad SDK events to an AdxNativeAdLoader. onNativeAdLoad wraps each non-null
 * NativeAdData in a NativeAdWrapper5, records the pair in loader.adMap and dispatches the
 * wrappers. Later per-ad events look the data up in that map and forward to its wrapper.
 */
package com.pelvavik.plugin;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdCallback implements NativeAdListener3 {
    public final AdxNativeAdLoader loader;
    public final AdConfig adSlot;

    public NativeAdCallback(AdxNativeAdLoader loader, AdConfig adRequest) {
        this.loader = loader;
        this.adSlot = adRequest;
    }

    @Override
    public void onAdLoadedWithView(NativeAdData adResponse, View view) {
    // Forwards to the wrapper's onAdClicked; data that is not in the current map is ignored.
    if (loader.adMap.containsKey(adResponse)) {
            NativeAdInteractionListener registry = (NativeAdInteractionListener) loader.adMap.get(adResponse);
            if (registry != null){
                registry.onAdClicked(adResponse);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        loader.callback.dispatchError(code, message);
    }

    @Override
    public void onNativeAdLoad(List responseList) {
        // Each non-empty batch clears adMap, so events for ads from an earlier batch are no longer
        // forwarded.
        if(!responseList.isEmpty()){
            if (loader.adMap == null){
                loader.adMap = new HashMap<>();
            } else {
                loader.adMap.clear();
            }

            List<NativeAdWrapper5> nativeAdList = new ArrayList<>();
            for(NativeAdData response : (List<NativeAdData>) responseList){
                if (response == null){
                    continue;
                }
                NativeAdWrapper5 nativeAd = new NativeAdWrapper5(loader.context, loader.request,
                        response, this.adSlot);
                loader.adMap.put(response,nativeAd);
                nativeAdList.add(nativeAd);
            }
            loader.callback.dispatchAds(nativeAdList);
        } else{
            // An empty list is reported as UNION_ADAPTER_ERROR_LOAD_AD_FAIL.
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            loader.callback.dispatchError(error.code, error.message);
        }
    }

    @Override
    public void onAdLoaded(NativeAdData responseData) {
        // Forwards to the wrapper's onAdShown for data in the current map.
        if (loader.adMap.containsKey(responseData)) {
            NativeAdInteractionListener registry = (NativeAdInteractionListener) loader.adMap.get(responseData);
            if (registry != null){
                registry.onAdShown(responseData);
            }
        }
    }
}
