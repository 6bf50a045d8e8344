/*
 * Turns a feed load result into calls on the owning loader's callback. Errors pass through with
 * their code and message. On success, each non-null KsFeedAd is wrapped in a KsFeedAdAdapter built
 * from the loader's context and request, and the whole list is dispatched as one batch.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手信息流监听
 */
public class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
    public final KsFeedAdLoader owner;

    public KsFeedLoadListener(KsFeedAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.callback.dispatchError(code, msg);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> ads) {
        // 广告加载成功
        if (ads != null && !ads.isEmpty()) {
            List idxAds = new ArrayList<>();
            for (int i = 0; i < ads.size(); i++) {
                KsFeedAd ad = ads.get(i);
                // Null entries are skipped, so the dispatched list can be shorter than ads, or
                // even empty if every entry was null.
                if (ad != null) {
                    BaseAdLoader3 loader = owner;
                    idxAds.add(new KsFeedAdAdapter(loader.context, loader.request, ad));
                }
            }
            owner.callback.dispatchAds(idxAds);
        } else {
            // A null or empty list is reported as a failure with the adapter load-fail code
            // instead of dispatching no ads.
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            owner.callback.dispatchError(error.code, error.msg);
            int code = error.code;
            String msg = error.msg;
        }
    }
}
