/*
 * Adapts a splash ad request. loadWith initializes the Baidu SDK with the request's union app id
 * and key, then reports success at once. release constructs a BaiduSplashAd for the request with a
 * LoadResultHandler bound to this adapter. Any throwable is reported through the dispatcher as
 * UNION_ADAPTER_ERROR_LOAD_ERROR.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

public class CsjSplashAdapter extends BaseAdLoader3 {
    public CsjSplashAdapter(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher dispatcher) {
        super(adContext, dispatcher);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        BaiduSdkInitializer.init2(this.context, this.request.unionAppId, this.request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // The splash object is not stored, so results reach the adapter only through the
            // LoadResultHandler.
            new BaiduSplashAd(this.context, this.request, new LoadResultHandler(this));
        } catch (Throwable th) {
            AdLoadDispatcher dispatcher = this.callback;
            AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            dispatcher.dispatchError(adErrorCode.code, adErrorCode.message);
            int i = adErrorCode.code;
            String str = adErrorCode.message;
        }
    }
}
