/*
 * Receives Kuaishou full-screen video load callbacks for a KsFullScreenAdLoader and reports
 * through that loader's dispatcher. SDK errors pass through with their own code and message, and a
 * successful load is dispatched as a one-element list holding a KsFullScreenAdapter.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class KsFullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {

    public final KsFullScreenAdLoader adLoader;
    public KsFullScreenVideoListener(KsFullScreenAdLoader unionFullScreenAdLoader) {
        adLoader = unionFullScreenAdLoader;
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
    }

    @Override
    public void onError(int code, String message) {
        adLoader.callback.dispatchError(code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // A null or empty list is reported as LOAD_AD_FAIL. Otherwise only the first ad is
        // wrapped, and any further ads are dropped.
        if (list == null || list.isEmpty()) {
            adLoader.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }

        ArrayList ads = new ArrayList();
        ads.add(new KsFullScreenAdapter(
            adLoader.context,
            adLoader.request,
            list.get(0)));

        adLoader.callback.dispatchAds(ads);
    }
}
