/*
 * Feed loader whose load step starts the union SDK with the request's app id and key and then
 * reports success. release builds a JadAdHolder bound to an AdLoadCallback5 on this loader, and
 * any throw from that constructor is dispatched as a load error.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * JD feed loader: the wrapper loads itself and AdLoadCallback5 hands it on.
 */
public class LoaderHost extends BaseAdLoader3 {

    public LoaderHost(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        JDUnionInitializer.init(context, request.unionAppId, request.unionAppKey);
        // Reports TRUE as soon as the init call returns, without checking its outcome.
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            new JadAdHolder(context, request, new AdLoadCallback5(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
