/*
 * Loads Kuaishou self-rendered native ads through the shared Kuaishou base. loadScene asks the
 * load manager for native ads and passes this class as the listener. SDK errors and loaded lists
 * therefore arrive here and go straight to the dispatcher.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Kuaishou self-rendered feed loader: each loaded KsNativeAd goes to the flow as a KsNativeAdAdapter.
 */
public class KsBannerLoader extends KsAdLoader implements KsLoadManager.NativeAdListener {
    public KsBannerLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    // One ad at a time.
    @Override
    public int adCount() {
        // Replaces the base's clamp of 1 to 5, so the scene always asks for one ad.
        return 1;
    }

    @Override
    public void loadScene(KsLoadManager manager, KsScene scene) {
        manager.loadNativeAd(scene, this);
    }

    @Override
    public void onError(int code, String msg) {
        callback.dispatchError(code, msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> ads) {
        // A null or empty list counts as a failed load, not as an empty success.
        if (ads == null || ads.isEmpty()) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        List adList = new ArrayList();
        for (KsNativeAd ad : ads) {
            // Each ad is wrapped with the loader's context and request.
            adList.add(new KsNativeAdAdapter(context, request, ad));
        }
        callback.dispatchAds(adList);
    }
}
