/*
 * Carries the draw load result to the owning loader's dispatcher, using the owner's callback,
 * context and request.
 */
package com.pelvavik.plugin;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each loaded Kuaishou draw ad for the loader's callback; failures pass through.
 */
public class KsDrawLoadListener implements KsLoadManager.DrawAdListener {
    public final KsDrawAdLoader owner;

    public KsDrawLoadListener(KsDrawAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.callback.dispatchError(code, msg);
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> list) {
        // A null or empty list becomes a load failure rather than an empty success.
        if (list == null || list.isEmpty()) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        for (KsDrawAd ad : list) {
            // Null entries are skipped; if every entry is null, an empty list is still dispatched
            // as a success.
            if (ad != null) {
                ads.add(new DrawAdHolder(owner.context, owner.request, ad));
            }
        }
        owner.callback.dispatchAds(ads);
    }
}
