/*
 * loadWith initialises the SDK with the request's app id and key and reports success at once.
 * release then builds an AdSlot from the request and starts the load that matches its slot type.
 * Sizes come from the request's adInfo when present; without it, only the express width is set, to
 * the screen width in dp.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Loads express ads (draw feed, banner, interstitial, native) through TTAdNative. Results go to TtExpressDrawListener, and any
 * failure goes to the dispatch callback.
 */
public class TtExpressDrawAdapter extends BaseAdLoader3 {

    public TtExpressDrawAdapter(@NonNull AdContext2 context, @NonNull AdLoadDispatcher dispatcher) {
        super(context, dispatcher);
    }

    @Override
    public void loadWith(AdCallback callback) {
        CsjInitializer.init(this.context, this.request.unionAppId, this.request.unionAppKey);
        callback.onResult(true);
    }

    @Override
    public void release() {
        try {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.context);
            float expressWidth = 0F;
            float expressHeight = 0.0F;
            int imageWidth = 0;
            int imageHeight = 0;
            // Stays 1 when the request has no adInfo.
            int adCount = 1;
            DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
            if (this.request.adInfo != null) {
                adCount = this.request.adInfo.adCode.getAdCount();

                imageWidth = this.request.adInfo.getImgWidth();
                imageHeight = this.request.adInfo.getImgHeight();

                // Width is in dp: a positive accepted width wins, otherwise screen pixels are
                // divided by density, e.g. 1080px at density 3.0 gives 360. Height falls back to 0
                // rather than to a screen value.
                expressWidth = this.request.adInfo.adCode.getExpressViewAcceptedWidth() > 0.0F ? this.request.adInfo.adCode.getExpressViewAcceptedWidth() : (dm.widthPixels / dm.density);

                expressHeight = this.request.adInfo.adCode.getExpressViewAcceptedHeight() > 0.0F ? this.request.adInfo.adCode.getExpressViewAcceptedHeight() : 0.0F;
            } else {
                expressWidth = dm.widthPixels / dm.density;
            }

            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(this.request.unionSlotId)
                    .setSupportDeepLink(true)
                    .setAdCount(adCount)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(imageWidth, imageHeight)
                    .build();
            // The same express loader serves banners, interstitials and native express ads.
            switch (this.request.adSlot) {
                case BANNER:
                    adNative.loadBannerExpressAd(slot, new TtExpressDrawListener(this));
                    break;
                case INTERSTITIAL:
                    adNative.loadInteractionExpressAd(slot, new TtExpressDrawListener(this));
                    break;
                case INTERACTION:
                    adNative.loadNativeExpressAd(slot, new TtExpressDrawListener(this));
                    break;
                // Every slot type other than the three above loads a draw-feed express ad. A null
                // adSlot makes the switch throw NullPointerException, which the catch below turns
                // into a load error.
                default:
                    adNative.loadExpressDrawFeedAd(slot, new TtExpressDrawListener(this));
                    break;
            }
        } catch (Throwable t) {
            // Failures from creating the native loader, reading sizes or starting the load all end
            // here and are reported with the load-error code and message.
            this.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code,
                AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
            int code = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code;
            String message = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message;
        }
    }
}
