/*
 * Turns a single-adapter load result into dispatch calls on the owner's callback. A non-null
 * SplashAdAdapter2 is wrapped in a one-element list for dispatchAds, while a null result or a
 * reported error becomes dispatchError.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class AdLoadCallback7 implements ResultCallback {

    public final AdLoadOwner owner;

    public AdLoadCallback7(AdLoadOwner v) {
        this.owner = v;
    }

    @Override
    public void onSuccess(Object obj) {
        // A non-null result of any other type throws ClassCastException here.
        SplashAdAdapter2 adapter = (SplashAdAdapter2) obj;
        if (adapter != null) {
            ArrayList list = new ArrayList<>();
            list.add(adapter);
            this.owner.callback.dispatchAds(list);
        } else {
            this.owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code,
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.owner.callback.dispatchError(errorCode, errorMsg);
    }
}
