package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * The own (ADX) self-rendered feed: asks for the placement's ads and hands each to the flow as a
 * NativeAdWrapper5. adMap keeps which wrapper each ad's shows and clicks go to.
 */
public class AdxNativeAdLoader extends UnionAdapterLoader {
    public Map adMap;

    public AdxNativeAdLoader(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void release() {
        try {
            AdConfig config = AdSdkHelper.buildEcpmConfig(request);
            new PageOptions(context, config, createListener(config));
        } catch (Throwable th) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    public NativeAdListener3 createListener(AdConfig config) {
        return new NativeAdCallback(this, config);
    }
}
