package com.pelvavik.plugin;

import android.support.annotation.NonNull;

/**
 * The own (ADX) native express ad: an ExpressAdHolder that goes to the flow once its card is drawn.
 */
public class AdxExpressAdLoader extends UnionAdapterLoader {

    public AdxExpressAdLoader(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void release() {
        try {
            new ExpressAdHolder(context, request, new LoadResultHandler(this));
        } catch (Throwable th) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
