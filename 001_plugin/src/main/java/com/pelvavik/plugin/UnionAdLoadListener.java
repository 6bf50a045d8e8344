/*
 * Adapts a single-result callback to the owner's list callback. A non-null result is cast to
 * SplashAdapter and dispatched as a one-element list, a null result becomes the adapter load-fail
 * error, and errors pass through unchanged.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

public class UnionAdLoadListener implements ResultCallback {

    public final DrawAdapter owner;

    public UnionAdLoadListener(DrawAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object adapter) {
        SplashAdapter ad = (SplashAdapter) adapter;
        if (ad != null) {
            // 单条广告包装为列表
            List<SplashAdapter> ads = new ArrayList<SplashAdapter>();
            ads.add(ad);
            owner.callback.dispatchAds(ads);
        } else {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.msg);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        owner.callback.dispatchError(errorCode, errorMsg);
    }
}
