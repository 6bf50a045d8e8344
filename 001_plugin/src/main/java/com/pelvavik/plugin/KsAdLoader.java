package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Base of the Kuaishou loaders: the SDK is started before the load, and the request asks the
 * load manager for the slot's ads. Like the full-screen loader: 1 to 5 ads, and the slot id must
 * parse as a long; a parse or load failure is reported as a load error.
 */
public abstract class KsAdLoader extends BaseAdLoader3 {

    public KsAdLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher callback) {
        super(adContext, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        KsSdkInitializer.init(this.context, this.request.unionAppId, this.request.unionAppKey, new AdSuccessCallback2(this, adCallback));
    }

    @Override
    public void release() {
        try {
            KsScene scene = new KsScene.Builder(Long.parseLong(this.request.unionSlotId)).adNum(adCount()).build();
            loadScene(KsAdSDK.getLoadManager(), scene);
        } catch (Throwable th) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    public int adCount() {
        int adNum = request.adInfo != null ? request.adInfo.adCode.getAdCount() : 1;
        return adNum > 5 ? 5 : (adNum < 1 ? 1 : adNum);
    }

    public abstract void loadScene(KsLoadManager manager, KsScene scene);
}
