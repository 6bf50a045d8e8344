/*
 * Adapter for the union ad SDK. loadWith initializes the SDK with the request's app id and key and
 * reports TRUE at once, without waiting for any result. release builds an ExpressInteractionAd
 * with an AdLoadCallback4; if that construction throws, it reports
 * UNION_ADAPTER_ERROR_LOAD_ERROR's code and message through the dispatcher.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

public class UnionAdapter extends BaseAdLoader3 {

    public UnionAdapter(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher adLoadCallback) {
        super(adContext, adLoadCallback);
    }

    @Override
    public void loadWith(AdCallback callback) {
        AdSdkHelper.initSdk(context, request.unionAppId, request.unionAppKey);
        // Success is reported right after initSdk returns, whatever the initialization outcome.
        callback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {

        try {

            new ExpressInteractionAd(context, request, new AdLoadCallback4(this));

        } catch (Throwable th) {
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            this.callback.dispatchError(errorCode.code, errorCode.message);
            int code = errorCode.code;
            String message = errorCode.message;
        }

    }

}
