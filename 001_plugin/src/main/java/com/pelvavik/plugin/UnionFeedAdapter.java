/*
 * Baidu feed adapter whose loadWith only initializes the Baidu SDK with the union app id and key,
 * then reports success at once.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

public class UnionFeedAdapter extends BaseAdLoader3 {

    public UnionFeedAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adWrapper) {
        BaiduSdkInitializer.init2(context, request.unionAppId, request.unionAppKey);
        // 初始化后直接回调成功
        adWrapper.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // release builds a Baidu feed request whose listener is bound to this adapter; any
            // Throwable from it is dispatched as UNION_ADAPTER_ERROR_LOAD_ERROR.
            new BaiduFeedAdRequest(context, request, new BaiduFeedAdListener(this));
        } catch(Throwable e) {
            int errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code;
            String errorMsg = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message;
            callback.dispatchError(errorCode, errorMsg);
        }
    }
}
