/*
 * Loads Baidu full-screen video. loadWith starts the SDK and reports success right away. release
 * creates the wrapper, which loads itself.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * Baidu full-screen video loader. The wrapper loads itself; LoadResultHandler hands it on.
 */
public class BaiduFullScreenVideoAdapter extends BaseAdLoader3 {

    public BaiduFullScreenVideoAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        BaiduSdkInitializer.init2(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // Nothing keeps a reference to the wrapper here. Only the LoadResultHandler connects
            // its result back to this loader.
            new BaiduFullScreenVideoAd(context, request, new LoadResultHandler(this));
        } catch (Throwable e) {
            // A throw from the constructor is caught here, including one from the SDK's load call.
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
