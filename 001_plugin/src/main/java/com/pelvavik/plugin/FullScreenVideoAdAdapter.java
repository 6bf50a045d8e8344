/*
 * Bridges Baidu full-screen video callbacks to two receivers. The load outcome goes to the
 * ResultCallback passed in. Show, click, close and completion events go to the listener holder of
 * the parent BaiduFullScreenVideoAd.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class FullScreenVideoAdAdapter implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final BaiduFullScreenVideoAd parent;
    public final ResultCallback listener;

    public FullScreenVideoAdAdapter(final BaiduFullScreenVideoAd parent, final ResultCallback listener) {
        this.parent = parent;
        this.listener = listener;
    }

    public void onAdClose(final float n) {
        this.parent.listenerHolder.onAdClosed();
    }

    public void onAdFailed(final String s) {
        // The SDK supplies only a message, so every failure is reported under the generic
        // load-fail code.
        this.listener.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, s);
    }

    public void onAdLoaded() {
        // Success hands back the parent ad object, not this adapter.
        this.listener.onSuccess(this.parent);
    }

    public void onAdShow() {
        this.parent.listenerHolder.onAdShow();
    }

    /**
     * Skip and video download events produce no callback, and the skip argument is ignored.
     */
    public void onAdSkip(final float n) {
    }

    public void onVideoDownloadFailed() {
    }

    public void playCompletion() {
        this.parent.listenerHolder.onVideoComplete();
    }

    public void onAdClick() {
        this.parent.listenerHolder.onAdClicked();
    }

    public void onVideoDownloadSuccess() {
    }
}
