/*
 * Receives the result of a CSJ draw feed ad load and passes it to the owning adapter's callback.
 * SDK errors go through with their own code and message. Each loaded ad is wrapped in a
 * TTDrawAdHolder that carries the adapter's context and request.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each loaded CSJ draw ad for the loader's callback. A null or empty list becomes a
 * load-fail error.
 */
public class CsjDrawFeedListener implements TTAdNative.DrawFeedAdListener {
    public final CsjDrawFeedAdapter owner;

    public CsjDrawFeedListener(CsjDrawFeedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.dispatchError(code, message);
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        if (list == null || list.isEmpty()) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        for (TTDrawFeedAd ad : list) {
            // Null entries are skipped; if every entry is null, the callback gets an empty list
            // rather than an error.
            if (ad != null) {
                ads.add(new TTDrawAdHolder(owner.context, owner.request, ad));
            }
        }
        owner.callback.dispatchAds(ads);
    }
}
