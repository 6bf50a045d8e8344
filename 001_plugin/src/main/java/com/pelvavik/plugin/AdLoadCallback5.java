/*
 * Adapts a single-result load callback to the host's list-based dispatcher, so a single loaded ad
 * is delivered as a one-element list.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class AdLoadCallback5 implements ResultCallback {
    public final LoaderHost host;

    public AdLoadCallback5(LoaderHost holder) {
        this.host = holder;
    }

    @Override
    public void onSuccess(Object object) {
        BiddableAd wrapper = (BiddableAd) object;
        // A null result is reported as a load failure rather than as an empty list, so the
        // dispatcher never receives an empty success.
        if (wrapper != null) {
            ArrayList<BiddableAd> list = new ArrayList<>();
            list.add(wrapper);
            host.callback.dispatchAds(list);
        } else {
            // The code and message of the error enum are forwarded so downstream handlers see a
            // standard adapter error.
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            host.callback.dispatchError(errorCode.code, errorCode.message);
        }
    }

    @Override
    public void onError(int code, String message) {
        host.callback.dispatchError(code, message);
    }

}
