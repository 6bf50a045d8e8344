/*
 * Adapter whose loadWith initializes the ad SDK with the request's union app id and key and then
 * reports success. Its release builds a RewardAdAdapter wired to a LoadResultHandler for this
 * adapter, and any throwable from that becomes a load-error dispatch.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

public class AdLoadAdapter extends BaseAdLoader3 {
    public AdLoadAdapter(@NonNull AdContext2 slotInfo, @NonNull AdLoadDispatcher callback) {
        super(slotInfo, callback);
    }

    @Override
    public void loadWith(AdCallback callback) {
        AdSdkHelper.initSdk(context, request.unionAppId, request.unionAppKey);
        // Nothing returned by initSdk is checked before Boolean.TRUE is reported.
        callback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try{
            new RewardAdAdapter(context, request, new LoadResultHandler(this));
        }catch (Throwable t){
            // Any Throwable from constructing the adapter, errors included, reaches the dispatcher
            // as UNION_ADAPTER_ERROR_LOAD_ERROR.
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
            int code = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code;
            String message = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message;
        }
    }
}
