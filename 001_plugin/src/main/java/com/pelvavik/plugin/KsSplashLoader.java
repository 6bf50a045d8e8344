package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

/**
 * Kuaishou splash loader; KsSplashLoadListener wraps the result.
 */
public class KsSplashLoader extends BaseAdLoader3 {

    public KsSplashLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        KsSdkInitializer.init(this.context, this.request.adPosId, this.request.placementId, new AdSuccessCallback2(this, adCallback));
    }

    @Override
    public void release() {
        try {
            // Like the full-screen loader: 1 to 5 ads, and the slot id must parse as a long.
            int adNum = request.adInfo != null ? request.adInfo.adCode.getAdCount() : 1;
            adNum = adNum > 5 ? 5 : (adNum < 1 ? 1 : adNum);
            KsScene scene = new KsScene.Builder(Long.parseLong(this.request.appId)).adNum(adNum).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsSplashLoadListener(this));
        } catch (Throwable th) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
