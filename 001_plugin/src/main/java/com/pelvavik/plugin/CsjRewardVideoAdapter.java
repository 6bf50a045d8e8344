/*
 * Loads CSJ or GroMore reward videos in two steps. loadWith starts the CSJ SDK with the request's
 * union app id and key, then reports success right away without waiting for the SDK's init result.
 * release builds the ad slot and starts the load, whose results go to CsjRewardVideoListener.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Loads CSJ (or GroMore) reward videos; results go to CsjRewardVideoListener.
 */
public class CsjRewardVideoAdapter extends BaseAdLoader3 {

    public CsjRewardVideoAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        CsjInitializer.init(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // 1 竖屏，2 横屏
            int orientation = request.adInfo != null && request.adInfo.getOrientation() == 2 ? 2 : 1;
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(request.unionSlotId).setSupportDeepLink(true).setOrientation(orientation);
            if (request.adSource == AdPlatformType.TYPE_GROMORE) {
                builder.setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(request.adInfo != null && request.adInfo.adCode.getMute()).build());
            }
            TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(builder.build(), new CsjRewardVideoListener(this));
        } catch (Throwable e) {
            // Any throw while building or starting the load reaches the callback as a load error
            // instead of the caller.
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
