/*
 * loadWith starts the GDT SDK with the request's union app id and key and reports TRUE straight
 * away; release creates the reward wrapper, and its load result reaches the dispatcher through
 * LoadResultHandler.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * GDT reward video loader: the wrapper loads itself; LoadResultHandler hands it on.
 */
public class GdtRewardVideoAdapter extends BaseAdLoader3 {

    public GdtRewardVideoAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        GdtInitializer.init(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // The wrapper is not kept in a field here.
            new GdtRewardVideoAd(context, request, new LoadResultHandler(this));
        } catch (Throwable e) {
            // A throw while creating the wrapper, including one from the GDT SDK, becomes a single
            // load error.
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
