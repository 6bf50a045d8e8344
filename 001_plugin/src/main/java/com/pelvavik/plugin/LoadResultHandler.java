package com.pelvavik.plugin;

import java.util.ArrayList;

/**
 * Hands the ad an own-format loader built to the flow as a one-ad list; a null ad is a failed
 * load.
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
