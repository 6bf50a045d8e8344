/*
 * Receives GDT unified-interstitial events for a TencentInterstitialAdapter. The first of
 * onADReceive or onRenderSuccess marks the adapter loaded and reports success once through the
 * ResultCallback, and onNoAD reports an error. Exposure, click, close and render failure go to the
 * adapter's listenerHolder; opened, left-application and video-cached are ignored.
 */
package com.pelvavik.plugin;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialListener2 implements UnifiedInterstitialADListener {

    public final TencentInterstitialAdapter loader;
    public final ResultCallback callback;

    public GdtInterstitialListener2(TencentInterstitialAdapter presenter,
                                    ResultCallback callback) {
        this.loader = presenter;
        this.callback = callback;
    }

    @Override
    public void onADReceive() {
        // Both receive and render-success can arrive, so the adLoaded flag lets only the first one
        // report success.
        if (!loader.adLoaded) {
            TencentInterstitialAdapter.setAdLoaded(loader, true);
            callback.onSuccess(loader);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        // A null error falls back to the generic load-error code and message.
        if (error != null) {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        } else {
            callback.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message
            );
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        loader.listenerHolder.onAdShow();
    }

    @Override
    public void onADClicked() {
        loader.listenerHolder.onAdClicked();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        loader.listenerHolder.onAdClosed();
    }

    @Override
    public void onRenderSuccess() {
        if (!loader.adLoaded) {
            TencentInterstitialAdapter.setAdLoaded(loader, true);
            callback.onSuccess(loader);
        }
    }

    @Override
    public void onRenderFail() {
        // No view is available in this callback, so null is passed.
        loader.listenerHolder.onRenderFail(null, AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.code,
                AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.message);
    }
}
