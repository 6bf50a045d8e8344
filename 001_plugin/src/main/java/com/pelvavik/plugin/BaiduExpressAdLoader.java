/*
 * Loads Baidu native express ads in two calls. loadWith starts the SDK with the union app id and
 * key and reports success as soon as init2 returns. release then sends the express request for the
 * union slot. Anything thrown while building or sending the request is turned into a load-error
 * dispatch and does not propagate.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

/**
 * Baidu native express loader; ExpressAdLoadListener wraps the responses.
 */
public class BaiduExpressAdLoader extends BaseAdLoader3 {

    public BaiduExpressAdLoader(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        BaiduSdkInitializer.init2(context, request.unionAppId, request.unionAppKey);
        // Success is reported right after init2 returns and does not wait for an SDK callback.
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            BaiduNativeManager manager = new BaiduNativeManager(context, request.unionSlotId);
            manager.setAppSid(request.unionAppId);
            // The request uses default parameters, and ExpressAdLoadListener hears the result.
            manager.loadExpressAd(new RequestParameters.Builder().build(), new ExpressAdLoadListener(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
