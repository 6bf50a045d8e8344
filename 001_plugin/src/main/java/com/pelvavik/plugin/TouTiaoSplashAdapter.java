/*
 * Loads a splash ad through TTAdSdk for one ad request. loadWith initializes the SDK through
 * CsjInitializer and reports success at once. release then builds an AdSlot from the request's
 * slot id and size hints, adds a mute setting for TYPE_GROMORE sources, and starts loadSplashAd
 * with a CsjSplashListener on this adapter. Any Throwable while building or starting the load goes
 * to callback as UNION_ADAPTER_ERROR_LOAD_ERROR.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class TouTiaoSplashAdapter extends BaseAdLoader3 {
    public TouTiaoSplashAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        Context context = this.context;
        CsjInitializer.init(context, request.unionAppId, request.unionAppKey);
        // Success is reported without checking the outcome of CsjInitializer.
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            // The width is the screen width in dp: 1080 px at density 3.0 gives 360.
            float expressViewWidth = dm.widthPixels / dm.density;
            float expressViewHeight = 0;
            int width = 0;
            int height = 0;

            // 广告图片尺寸
            if (request.adInfo != null) {
                // When adInfo is present, its adCode must be non-null, since the size getters
                // below read it.
                width = request.adInfo.getImgWidth();
                height = request.adInfo.getImgHeight();

                // 使用接入方上报的模板尺寸宽度，默认使用屏幕宽度的 DP 值
                if (request.adInfo.adCode.getExpressViewAcceptedWidth() > 0) {
                    // Reported sizes apply only when positive. Zero or less keeps the defaults of
                    // screen width and height 0.
                    expressViewWidth = request.adInfo.adCode.getExpressViewAcceptedWidth();
                }
                // 使用接入方上报的模板尺寸高度，默认为0
                if (request.adInfo.adCode.getExpressViewAcceptedHeight() > 0) {
                    expressViewHeight = request.adInfo.adCode.getExpressViewAcceptedHeight();
                }
            }
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(request.unionSlotId) //广告位ID
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
            if (request.adSource == AdPlatformType.TYPE_GROMORE) {
                // Mute is false when adInfo is null.
                boolean mute = request.adInfo != null && request.adInfo.adCode.getMute();
                MediationAdSlot mediationAdslot = new MediationAdSlot.Builder()
                        .setMuted(mute) // 是否静音
                        .build();
                builder.setMediationAdSlot(mediationAdslot);
            }
            // request.maxCount is passed as the third argument of loadSplashAd.
            adNative.loadSplashAd(builder.build(), new CsjSplashListener(this), request.maxCount);

        } catch (Throwable th) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
