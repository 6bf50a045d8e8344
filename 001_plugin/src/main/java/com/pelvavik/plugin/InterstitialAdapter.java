/*
 * Loader step for the GDT interstitial. loadWith starts the SDK with the union app id and key and
 * then signals success. release builds the wrapper, and the wrapper's results reach the flow
 * through the adapter passed to it.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * GDT half-screen interstitial loader: the wrapper loads itself; AdCallbackAdapter hands it on.
 */
public class InterstitialAdapter extends BaseAdLoader3 {

    public InterstitialAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        GdtInitializer.init(context, request.unionAppId, request.unionAppKey);
        // Signalled as soon as init has been called, without waiting for any SDK callback.
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            new InterstitialAdWrapper(context, request, new AdCallbackAdapter(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
