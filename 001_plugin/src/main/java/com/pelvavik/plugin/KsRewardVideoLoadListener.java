/*
 * Receives reward-video load results from the com.kwad SDK for a KsRewardVideoLoader and forwards
 * them to that loader's callback. Errors pass through with the SDK's code and message, while a
 * successful load wraps the first returned ad in a RewardAdHost. onRewardVideoResult does nothing.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardVideoLoader owner;

    public KsRewardVideoLoadListener(KsRewardVideoLoader loader) {
        owner = loader;
    }

    public void onError(int code, String msg) {
        owner.callback.dispatchError(code, msg);
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
    }

    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // A null or empty list is reported as LOAD_AD_FAIL. Extra ads are ignored: three returned
        // ads still yield a one-element list.
        if (list != null && !list.isEmpty()) {
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            List ads = new ArrayList<>();
            ads.add(new RewardAdHost(owner.context, this.owner.request, ksRewardVideoAd));
            owner.callback.dispatchAds(ads);
        } else {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.msg);
        }
    }

}
