package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import java.util.List;

public class ExpressNativeLoader extends BaseNativeLoader implements ViewInteractionListener {

    public ExpressNativeLoader(Context activity, AdRequestInfo adInfo, ExpressSlot slot) {

        super(activity, 5, adInfo);

        this.holder = slot;

    }

    @Override
    public void startLoad(AdMediaView clientImpl, ViewLoadProxy proxy) {
        try {
            InteractiveAdView impl = (InteractiveAdView) clientImpl;
            impl.setViewLoadListener(proxy);
            impl.setViewInteractionListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

        if (holder != null) {
            holder.listener.onError(errorCode, errorMsg);
        }

    }

    @Override
    public void onNativeAdLoad(List nativeAdList) {
        super.onNativeAdLoad(nativeAdList);

        if (holder != null) {

            holder.loader.activeLoader = this;

            TrackUtils.bind(host, holder.loader.slotConfig);
            holder.loader.activeLoader.setLoadListener(new ExpressLoadListener(holder));

        }

    }

    @Override
    public void onAdLoadedWithView(NativeExpressAd adView, View view) {
        if (holder != null) {
            holder.loader.adCallback.onAdViewReady();
        }
    }

    @Override
    public void onAdLoaded(NativeExpressAd adView) {
        if (holder != null) {
            holder.loader.adCallback.onAdReady();
        }
    }

    @Override
    public void onAdClosed() {
        if (holder != null) {
            holder.loader.adCallback.onAdClosed();
        }
    }

    @Override
    public void onProgressUpdate(int percent, long elapsedTime) {
        // Progress is not forwarded to the slot.
    }

    public final ExpressSlot holder;

}
