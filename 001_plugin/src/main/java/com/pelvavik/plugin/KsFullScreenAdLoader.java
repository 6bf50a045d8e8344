/*
 * Loads KsAdSDK full-screen video ads in two steps. loadWith initializes the SDK with the
 * request's union app id and key and passes an AdSuccessCallback2. release issues the actual load
 * for the request's slot, and dispatches a load error through the callback if anything throws.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class KsFullScreenAdLoader extends BaseAdLoader3 {

    public KsFullScreenAdLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        KsSdkInitializer.init(this.context, this.request.unionAppId, this.request.unionAppKey, new AdSuccessCallback2(this, adCallback));
    }

    @Override
    public void release() {
        try {
            // The ad count comes from adInfo when present, is capped at 5, and 0 is raised to 1;
            // e.g. 8 becomes 5, 0 becomes 1, and no adInfo gives 1.
            int adNum = request.adInfo != null ? request.adInfo.adCode.getAdCount() : 1;
            adNum = adNum > 5 ? 5 : adNum;
            adNum = adNum != 0 ? adNum : 1;

            // A non-numeric unionSlotId makes parseLong throw, which goes to the catch and
            // dispatches UNION_ADAPTER_ERROR_LOAD_ERROR.
            KsScene scene = new KsScene.Builder(Long.parseLong(this.request.unionSlotId)).adNum(adNum).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsFullScreenVideoListener(this));
        } catch (Throwable th) {
            AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            callback.dispatchError(adErrorCode.code, adErrorCode.message);
            int thCode = adErrorCode.code;
            String thMsg = adErrorCode.message;
        }
    }
}
