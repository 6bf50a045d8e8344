/*
 * Loader for express ads. loadWith initialises the Baidu SDK with the request's union app id and
 * key and reports success at once. release constructs an ExpressAdData tied back through
 * AdLoadCallback8, and any throwable becomes the load-error code on the dispatcher.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

public class ExpressAdAdapter extends BaseAdLoader3 {

    public ExpressAdAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback resultCallback) {
        BaiduSdkInitializer.init2(context, request.unionAppId, request.unionAppKey);
        resultCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // The created object is not kept here; results come back through AdLoadCallback8.
            new ExpressAdData(context, request, new AdLoadCallback8(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
