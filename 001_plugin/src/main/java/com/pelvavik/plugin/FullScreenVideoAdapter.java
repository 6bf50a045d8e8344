/*
 * Loads a full-screen video ad through the openadsdk (TTAdSdk). loadWith initialises the SDK via
 * CsjInitializer and reports success at once. release builds an AdSlot from the request and starts
 * the load, with FullScreenVideoListener receiving the result. Any throwable while building the
 * slot or starting the load is reported to the dispatcher as the load-error code.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class FullScreenVideoAdapter extends BaseAdLoader3 {

    public FullScreenVideoAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback resultCallback) {
        CsjInitializer.init(context, request.unionAppId, request.unionAppKey);
        resultCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            float expressViewAcceptedWidth = 0;
            float expressViewAcceptedHeight = 0;

            // Without adInfo, both sizes stay 0 and fall through to the screen-size defaults.
            if (request.adInfo != null) {
                expressViewAcceptedWidth = request.adInfo.adCode.getExpressViewAcceptedWidth();
                expressViewAcceptedHeight = request.adInfo.adCode.getExpressViewAcceptedHeight();
            }

            // Each size falls back in order: the configured value, then the AdSdkHelper screen
            // size passed through pxToDp, then 500. Example: a configured width of 0 with a helper
            // result of 360 gives 360; if that result is also 0 or less, the width becomes 500.
            if (expressViewAcceptedWidth <= 0) {
                expressViewAcceptedWidth = AdSdkHelper.pxToDp(context, AdSdkHelper.getScreenWidth(context));
            }
            if (expressViewAcceptedHeight <= 0) {
                expressViewAcceptedHeight = AdSdkHelper.pxToDp(context, AdSdkHelper.getScreenHeight(context));
            }
            if (expressViewAcceptedWidth <= 0) {
                expressViewAcceptedWidth = 500;
            }
            if (expressViewAcceptedHeight <= 0) {
                expressViewAcceptedHeight = 500;
            }

            // 1 竖屏，2 横屏
            int unionVideoOrientation = 1;
            // Orientation stays 1 unless adInfo exists and reports 2.
            if (request.adInfo != null && request.adInfo.getOrientation() == 2) {
                unionVideoOrientation = 2;
            }

            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(request.unionSlotId)
                    .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight)
                    .setSupportDeepLink(true)
                    .setOrientation(unionVideoOrientation);
            // A mute setting is attached only for GroMore-sourced requests. It is unmuted when
            // adInfo is null.
            if (request.adSource == AdPlatformType.TYPE_GROMORE) {
                builder.setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(request.adInfo != null && request.adInfo.adCode.getMute()).build());
            }

            adNative.loadFullScreenVideoAd(builder.build(), new FullScreenVideoListener(this));
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
