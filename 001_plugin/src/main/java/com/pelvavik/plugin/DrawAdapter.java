/*
 * Loader whose loadWith initializes the GDT SDK with the request's union app id and key and then
 * reports success at once. release then builds the SplashAdapter.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * GDT splash loader: SplashAdapter fetches the ad and UnionAdLoadListener hands it on.
 */
public class DrawAdapter extends BaseAdLoader3 {

    public DrawAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        GdtInitializer.init(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        // Any throwable from building the adapter becomes a load error on the dispatcher instead
        // of escaping.
        try {
            new SplashAdapter(context, request, new UnionAdLoadListener(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
