/*
 * Loads GDT native express ads. loadWith starts GDT with the union app id and key and reports
 * success right away. release asks for the express ads, and GdtExpressLoadListener receives them.
 * Anything thrown while requesting becomes a load-error dispatch.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.qq.e.ads.nativ.NativeExpressAD;

/**
 * GDT native express loader; GdtExpressLoadListener wraps the views it returns.
 */
public class BannerAdapter extends BaseAdLoader3 {

    public BannerAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        GdtInitializer.init(context, request.unionAppId, request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // The count comes from the ad code when adInfo is present and is 1 otherwise. A count
            // of zero or less becomes 1, so getAdCount 0 gives loadAD(1) and 3 gives loadAD(3).
            int adCount = request.adInfo != null ? request.adInfo.adCode.getAdCount() : 1;
            new NativeExpressAD(context, request.unionSlotId, new GdtExpressLoadListener(this)).loadAD(adCount > 0 ? adCount : 1);
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
