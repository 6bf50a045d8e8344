/*
 * Adapts a draw-feed ad request to TTAdSdk. loadWith initializes the SDK with the request's union
 * app id and key, then reports success to the callback at once. release builds an AdSlot from the
 * request and starts loadDrawFeedAd, sending results to a CsjDrawFeedListener that holds this
 * adapter. Any throwable while loading is reported through the dispatcher as
 * UNION_ADAPTER_ERROR_LOAD_ERROR.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CsjDrawFeedAdapter extends BaseAdLoader3 {
    public CsjDrawFeedAdapter(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher dispatcher) {
        super(adContext, dispatcher);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        CsjInitializer.init(this.context, this.request.unionAppId, this.request.unionAppKey);
        // Success is reported as soon as init returns, with no check of its outcome here.
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // Without adInfo the slot asks for one ad with an accepted image size of 0 by 0. With
            // adInfo, the count comes from its ad code and the size from its image width and
            // height.
            int adCount = 1;
            AdConfigWrapper adConfigWrapper = this.request.adInfo;
            int height;
            int width;
            if (adConfigWrapper != null) {
                adCount = adConfigWrapper.adCode.getAdCount();
                width = this.request.adInfo.getImgWidth();
                height = this.request.adInfo.getImgHeight();
            } else {
                height = 0;
                width = 0;
            }
            AdSlot build = new AdSlot.Builder().setCodeId(this.request.unionSlotId).setImageAcceptedSize(width, height).setAdCount(adCount).setSupportDeepLink(true).build();
            TTAdSdk.getAdManager().createAdNative(this.context).loadDrawFeedAd(build, new CsjDrawFeedListener(this));
        } catch (Throwable th) {
            AdLoadDispatcher dispatcher = this.callback;
            AdErrorCode adErrorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            dispatcher.dispatchError(adErrorCode.code, adErrorCode.message);
            int i3 = adErrorCode.code;
            String str = adErrorCode.message;
        }
    }
}
