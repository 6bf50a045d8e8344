package com.pelvavik.plugin;

import java.util.ArrayList;

/**
 * Hands a wrapper that loaded itself (a network's or an own-format one) to the loader's callback
 * as a one-element list; a null wrapper is a load failure and errors pass through.
 */
public class LoadResultHandler implements ResultCallback {
    public final BaseAdLoader3 owner;

    public LoadResultHandler(BaseAdLoader3 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            ArrayList ads = new ArrayList();
            ads.add(result);
            owner.callback.dispatchAds(ads);
        } else {
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            owner.callback.dispatchError(error.code, error.message);
        }
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.dispatchError(code, message);
    }
}
