package com.pelvavik.plugin;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * Events of one GDT native express view, received by its wrapper.
 */
public interface ExpressAdCallback {
    void onADClicked(NativeExpressADView adView);

    void onADClosed(NativeExpressADView adView);

    void onADExposure(NativeExpressADView adView);

    void onRenderFail(NativeExpressADView adView);

    void onRenderSuccess(NativeExpressADView adView);
}
