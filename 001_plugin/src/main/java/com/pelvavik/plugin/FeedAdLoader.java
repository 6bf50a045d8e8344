/*
 * The two overrides split the work: loadWith starts the CSJ SDK with the request's union app id
 * and key and reports TRUE at once, while release builds the slot and starts the feed request,
 * whose answer comes back through the listener adapter.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * CSJ and GroMore self-rendered feed loader: FeedAdListenerAdapter wraps each TTFeedAd as a CsjNativeAd.
 */
public class FeedAdLoader extends BaseAdLoader3 {

    public FeedAdLoader(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher dispatcher) {
        super(adContext, dispatcher);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        CsjInitializer.init(this.context, this.request.unionAppId, this.request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // With no ad info the slot asks for one ad, e.g. a missing adInfo gives setAdCount(1).
            int adCount = this.request.adInfo != null ? this.request.adInfo.adCode.getAdCount() : 1;
            AdSlot build = new AdSlot.Builder().setCodeId(this.request.unionSlotId).setAdCount(adCount).setSupportDeepLink(true).build();
            TTAdSdk.getAdManager().createAdNative(this.context).loadFeedAd(build, new FeedAdListenerAdapter(this));
        } catch (Throwable th) {
            // Any throw while building the slot or starting the request becomes a single load
            // error on the dispatcher.
            this.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }
}
