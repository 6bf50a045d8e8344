/*
 * Turns native ad load events into calls on a NativeAdLoader. onNativeAdLoad wraps each non-null
 * NativeAdData in a NativeAdWrapper3, records it in adViewMap and passes the list to the loader's
 * callback. The per-ad events look up that wrapper: onAdLoadedWithView forwards to onAdClicked and
 * onAdLoaded to onAdShown. Those two use adViewMap without a null check.
 */
package com.pelvavik.plugin;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NativeAdListener4 implements NativeAdListener3 {
    public final NativeAdLoader parent;
    public final AdConfig slotInfo;

    public NativeAdListener4(NativeAdLoader nativeAdLoader, AdConfig adConfig) {
        this.parent = nativeAdLoader;
        this.slotInfo = adConfig;
    }

    @Override
    public void onAdLoadedWithView(NativeAdData nativeAdData, View view) {
        // Ads not in the current map are ignored.
        if (this.parent.adViewMap.containsKey(nativeAdData)) {
            NativeAdInteractionListener nativeAd = (NativeAdInteractionListener) this.parent.adViewMap.get(nativeAdData);
            if (nativeAd != null) {
                nativeAd.onAdClicked(nativeAdData);
            }
        }
    }

    @Override
    public void onError(int i, String str) {
        this.parent.callback.dispatchError(i, str);
    }

    @Override
    public void onNativeAdLoad(List list) {
        // An empty result counts as a load failure and reports UNION_ADAPTER_ERROR_LOAD_AD_FAIL.
        if (list.isEmpty()) {
            this.parent.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        NativeAdLoader nativeAdLoader = this.parent;
        // The map is rebuilt for each batch, so events for ads from an earlier load no longer
        // match.
        if (nativeAdLoader.adViewMap == null) {
            nativeAdLoader.adViewMap = new HashMap();
        } else {
            nativeAdLoader.adViewMap.clear();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NativeAdData nativeAdData = (NativeAdData) it.next();
            // Null entries are skipped; if every entry is null, an empty list is still dispatched
            // as a success.
            if (nativeAdData != null) {
                NativeAdWrapper3 nativeAdDto = new NativeAdWrapper3(this.parent.context, this.parent.request, nativeAdData, this.slotInfo);
                this.parent.adViewMap.put(nativeAdData, nativeAdDto);
                arrayList.add(nativeAdDto);
            }
        }
        this.parent.callback.dispatchAds(arrayList);
    }

    @Override
    public void onAdLoaded(NativeAdData nativeAdData) {
        if (this.parent.adViewMap.containsKey(nativeAdData)) {
            NativeAdInteractionListener nativeAd = (NativeAdInteractionListener) this.parent.adViewMap.get(nativeAdData);
            if (nativeAd != null) {
                nativeAd.onAdShown(nativeAdData);
            }
        }
    }
}
