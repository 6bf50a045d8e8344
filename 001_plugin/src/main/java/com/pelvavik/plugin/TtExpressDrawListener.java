/*
 * Receives the CSJ SDK's express ad load results for TtExpressDrawAdapter and forwards them
 * through the adapter's callback. SDK errors pass on with their own code and message, and loaded
 * ads leave as wrappers built with the adapter's context and request.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each loaded CSJ express ad for the loader's callback. A null or empty list becomes a
 * load-fail error.
 */
public class TtExpressDrawListener implements TTAdNative.NativeExpressAdListener {
    public final TtExpressDrawAdapter owner;

    public TtExpressDrawListener(TtExpressDrawAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.dispatchError(code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        for (TTNativeExpressAd ad : list) {
            // Null entries are dropped, so a list holding only nulls passes the empty check above
            // and is dispatched as an empty list.
            if (ad != null) {
                ads.add(new TtExpressAdWrapper(owner.context, owner.request, ad));
            }
        }
        owner.callback.dispatchAds(ads);
    }
}
