/*
 * Turns a load result into calls on the owner's callback: errors pass through unchanged, a
 * non-null ad is delivered as a one-element list, and a null result becomes a load-failed error.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class AdLoadCallback4 implements ResultCallback{
    public final UnionAdapter owner;
    @Override
    public void onError(int code, String message)  {
        this.owner.callback.dispatchError(code, message);
    }
    public AdLoadCallback4(UnionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast fails with ClassCastException if the loader hands back any other type.
        ExpressInteractionAd ad = (ExpressInteractionAd)result;
        if (ad != null) {
            ArrayList ads = new ArrayList();
            ads.add(ad);
            this.owner.callback.dispatchAds(ads);
        } else {
            this.owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
        }

    }
}
