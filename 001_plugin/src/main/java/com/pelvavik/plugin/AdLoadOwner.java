/*
 * Loads the JD splash ad in two steps. loadWith initialises the JD union with the request's app id
 * and key, then reports success straight away. release then builds SplashAdAdapter2, whose events
 * go through AdLoadCallback7.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * JD splash loader: the wrapper loads itself and AdLoadCallback7 hands it on.
 */
public class AdLoadOwner extends BaseAdLoader3 {

    public AdLoadOwner(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        JDUnionInitializer.init(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        // Any Throwable raised while constructing the adapter turns into a load-error dispatch
        // instead of propagating.
        try {
            new SplashAdAdapter2(context, request, new AdLoadCallback7(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
