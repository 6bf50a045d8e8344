package com.pelvavik.plugin;

import java.util.ArrayList;

/**
 * Hands a wrapper that loaded itself to the loader's callback as a one-element list; a null
 * wrapper is a load failure and errors pass through.
 */
public class WrapperLoadListener implements ResultCallback {
    public final BaseAdLoader3 owner;

    public WrapperLoadListener(BaseAdLoader3 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object ad) {
        if (ad == null) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        ads.add(ad);
        owner.callback.dispatchAds(ads);
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.dispatchError(code, message);
    }
}
