/*
 * Turns a loader's single-result callback into calls on the loader's dispatcher. A non-null result
 * becomes a one-item ad list; a null result or an error becomes an error dispatch.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class AdLoadCallbackAdapter implements ResultCallback {

    public final UnionAdapterLoader loader;

    public AdLoadCallbackAdapter(UnionAdapterLoader loader){
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object ad) {
        if (ad != null) {
            ArrayList ads = new ArrayList<>();
            // The result must be a RewardInteractionAd, or this cast throws.
            ads.add((RewardInteractionAd) ad);
            loader.callback.dispatchAds(ads);
        } else {
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            loader.callback.dispatchError(errorCode.code, errorCode.message);
        }
    }

    @Override
    public void onError(int code, String msg) {
        loader.callback.dispatchError(code, msg);
    }
}
