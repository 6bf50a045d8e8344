/*
 * Loads native ads through a DirectAdLoader and relays its events to the slot held in holder.
 * startLoad wires the load proxy and this object as listeners before calling loadAd.
 * onNativeAdLoad then installs this loader on the slot and loads through it with a close adapter.
 * Interaction callbacks are forwarded to the slot's listener holder as click, show and close.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import java.util.List;

public class ExpressNativeLoader extends BaseAdLoader implements DismissHandler {

    public ExpressNativeLoader(Context activity, AdConfig adInfo, LoaderListenerPair slot) {

        super(activity, 5, adInfo);

        this.holder = slot;

    }

    @Override
    public void startLoad(BaseAdView2 clientImpl, AdLoadCallback2 proxy) {
        // A client that is not a DirectAdLoader fails the cast, and the exception is swallowed, so
        // nothing loads and no error is reported.
        try {
            DirectAdLoader impl = (DirectAdLoader) clientImpl;
            impl.setViewLoadListener(proxy);
            impl.setViewInteractionListener(this);
            impl.loadAd();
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

            // The slot must point at this loader before the next two lines, because they read it
            // back through holder.loader.loader.
            holder.loader.loader = this;

            AdHelper.inspectVideoDuration(nativeAd, holder.loader.adData);
            holder.loader.loader.loadAd(new AdCloseCallbackAdapter(holder));

        }

    }

    @Override
    public void onAdLoadedWithView(NativeAdData adView, View view) {
        if (holder != null) {
            holder.loader.listenerHolder.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(NativeAdData adView) {
        if (holder != null) {
            holder.loader.listenerHolder.onAdShow();
        }
    }

    @Override
    public void dismiss() {
        if (holder != null) {
            holder.loader.listenerHolder.onAdClosed();
        }
    }

    public void onProgressUpdate(int percent, long elapsedTime) {
        // Progress is not forwarded to the slot.
    }

    public final LoaderListenerPair holder;

}
