/*
 * Receives ByteDance full-screen video load results for a FullScreenVideoAdapter and forwards them
 * to its dispatcher. A loaded ad is wrapped in a TTFullScreenVideoAdapter and sent as a one-item
 * list. A null ad is sent as a load-failure error, and an SDK error is passed through unchanged.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.ArrayList;

public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenVideoAdapter owner;

    public FullScreenVideoListener(FullScreenVideoAdapter instance) {
        this.owner = instance;
    }

    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (ad != null) {
            ArrayList ads = new ArrayList();
            double ecpm = 0.0D;
            // Only GroMore-sourced ads have their eCPM read by reflective scanning. All others
            // keep 0.
            if (this.owner.request.adSource == AdPlatformType.TYPE_GROMORE) {
                ecpm = (new ReflectiveJsonScanner(ad)).firstValue();
            }

            TTFullScreenVideoAdapter adapter = new TTFullScreenVideoAdapter(this.owner.context, this.owner.request, ad);
            // A value of zero or less leaves cachedEcpm untouched. A positive value is truncated,
            // so 12.9 becomes 12.
            if (ecpm > 0.0D) {
                adapter.cachedEcpm = (int)ecpm;
            }

            ads.add(adapter);
            this.owner.callback.dispatchAds(ads);
        } else {
            AdLoadDispatcher callback = this.owner.callback;
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            callback.dispatchError(error.code, error.message);
        }

    }

    /**
     * Both cache callbacks are ignored, because the ad is dispatched as soon as it loads.
     */
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    public void onFullScreenVideoCached() {
    }

    public void onError(int code, String message) {
        this.owner.callback.dispatchError(code, message);
    }
}
