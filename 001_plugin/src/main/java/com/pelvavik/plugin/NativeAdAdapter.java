/*
 * Bridges a native ad to a reward-ad load listener. On a successful load it stores this adapter on
 * the listener's item and reports that item. Show, click and dismiss events go to the item's
 * listener holder, and errors are passed on before teardown. After destroy or onError the callback
 * is null, so later events are dropped.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAdAdapter extends BaseNativeAd {
    public DialogHost adLoader2;
    public RewardAdLoadListener callback;

    public NativeAdAdapter(Context context, AdConfig adInfo, RewardAdLoadListener callback) {
        super(context, 2, adInfo);
        this.callback = callback;
    }

    @Override
    public void onAdLoadedWithView(NativeAdData nativeADData, View view) {
        if (callback != null) {
            // This load-with-view event is reported to the listener holder as a click.
            callback.item.listenerHolder.onAdClicked();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.adLoader2 != null) {
            this.adLoader2.destroy();
        }
        this.adLoader2 = null;
        this.callback = null;
    }

    @Override
    public void onError(int code, String message) {
        if (this.callback != null) {
            this.callback.listener.onError(code, message);
        }
        // The listener is told about the error first; then the base ad and the dialog host are
        // destroyed and both references cleared.
        super.destroy();
        if (this.adLoader2 != null) {
            this.adLoader2.destroy();
        }
        this.adLoader2 = null;
        this.callback = null;
    }

    @Override
    public void onNativeAdLoad(List nativeADDataRefs) {
        super.onNativeAdLoad(nativeADDataRefs);
        if (this.callback != null) {
            // The item gets this adapter as rewardAd and has its video duration inspected before
            // onSuccess, so the listener receives a filled-in item.
            this.callback.item.rewardAd = this;

            if (this.callback.item.adInfo != null) {
                AdHelper.inspectVideoDuration(this.nativeAd, this.callback.item.adInfo);
            }

            this.callback.listener.onSuccess(this.callback.item);
        }
    }

    @Override
    public void onAdLoaded(NativeAdData nativeAdData) {
        if (this.callback != null) {
            this.callback.item.listenerHolder.onAdShow();
        }
    }

    @Override
    public void dismiss() {
        if (this.callback != null) {
            this.callback.item.listenerHolder.onAdClosed();
        }
    }
}
