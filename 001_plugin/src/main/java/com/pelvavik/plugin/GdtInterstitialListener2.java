package com.pelvavik.plugin;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialListener2 implements UnifiedInterstitialADListener {

    public final TencentInterstitialAdapter loader;
    public final InterstitialCallback callback;

    public GdtInterstitialListener2(TencentInterstitialAdapter presenter,
                                    InterstitialCallback callback) {
        this.loader = presenter;
        this.callback = callback;
    }

    @Override
    public void onADReceive() {
        if (!loader.adLoaded) {
            TencentInterstitialAdapter.setAdLoaded(loader, true);
            callback.onAdLoaded(loader);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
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
        loader.eventCallback.onAdShow();
    }

    @Override
    public void onADClicked() {
        loader.eventCallback.onAdClick();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        loader.eventCallback.onAdClose();
    }

    @Override
    public void onRenderSuccess() {
        if (!loader.adLoaded) {
            TencentInterstitialAdapter.setAdLoaded(loader, true);
            callback.onAdLoaded(loader);
        }
    }

    @Override
    public void onRenderFail() {
        loader.eventCallback.onRenderFail(AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.code,
                AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.message);
    }
}
