/*
 * Loads in two steps. loadWith initializes the SDK with the request's union app id and key and
 * reports success at once. release then hands the request to a new RewardInteractionAd, with an
 * AdLoadCallbackAdapter wrapping this loader.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 第3方广告加载器
 */
public class UnionAdapterLoader extends BaseAdLoader3 {

    public UnionAdapterLoader(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        Context context = this.context;
        AdSdkHelper.initSdk(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            new RewardInteractionAd(context, request, new AdLoadCallbackAdapter(this));
        } catch (Throwable th) {
            // A throw while creating the ad is reported as a load error.
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
