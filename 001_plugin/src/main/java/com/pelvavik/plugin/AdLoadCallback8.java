/*
 * Turns an express ad load result into dispatcher calls for the owning ExpressAdAdapter. A
 * non-null ad is sent as a one-item list. A null result is sent as a load-failure error, and an
 * SDK error is passed through with its own code and message.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;

public class AdLoadCallback8 implements ResultCallback {
    public final ExpressAdAdapter owner;

    public AdLoadCallback8(ExpressAdAdapter instance) {
        this.owner = instance;
    }

    public void onSuccess(Object adData) {
        ExpressAdData task = (ExpressAdData) adData;
        if (task != null) {
            ArrayList ads = new ArrayList();
            ads.add(task);
            this.owner.callback.dispatchAds(ads);

        } else {
            AdLoadDispatcher callback = this.owner.callback;
            AdErrorCode code = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            callback.dispatchError(code.code, code.message);

        }
    }

    public void onError(int errorCode, String errorMsg) {
        this.owner.callback.dispatchError(errorCode, errorMsg);

    }
}
