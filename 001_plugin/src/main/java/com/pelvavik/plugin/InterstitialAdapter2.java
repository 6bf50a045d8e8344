/*
 * Loader for GDT interstitials. loadWith initialises via GdtInitializer and reports success at
 * once. release constructs a TencentInterstitialAdapter wired to an InterstitialAdCallback, and
 * any throwable becomes the load-error code on the dispatcher.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

public class InterstitialAdapter2 extends BaseAdLoader3 {

    public InterstitialAdapter2(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback resultCallback) {
        GdtInitializer.init(context, request.unionAppId, request.unionAppKey);
        resultCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // The adapter is not kept here; the outcome reaches this loader through
            // InterstitialAdCallback.
            new TencentInterstitialAdapter(context, request, new InterstitialAdCallback(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
