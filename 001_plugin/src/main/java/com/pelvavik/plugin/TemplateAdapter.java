/*
 * Ad loader whose loadWith initialises the SDK with the request's union app id and key and reports
 * success at once. Its release creates a TemplateLoader that reports back through a
 * LoadResultHandler wrapping this adapter.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

public class TemplateAdapter extends BaseAdLoader3 {

    public TemplateAdapter(@NonNull AdContext2 context, @NonNull AdLoadDispatcher dispatcher) {
        super(context, dispatcher);
    }

    @Override
    public void loadWith(AdCallback callback) {
        GdtInitializer.init(this.context, this.request.unionAppId, this.request.unionAppKey);
        callback.onResult(true);
    }

    @Override
    public void release() {
        try {
            new TemplateLoader(this.context, this.request, new LoadResultHandler(this));
        } catch (Throwable t) {
            // Any Throwable while creating the loader, including an Error, is reported with the
            // load-error code and message, so the dispatcher always hears of the failure.
            this.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
            int code = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code;
            String message = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message;
        }
    }
}
