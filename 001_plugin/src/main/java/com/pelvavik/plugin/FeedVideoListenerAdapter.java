/*
 * Bridges Baidu feed-portrait player events to the holder's listeners. Show, click and completion
 * go to listenerHolder. Start, resume, pause and error go to the DrawAd video listener, and each
 * of those calls is guarded against that listener being null.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.IFeedPortraitListener;
import com.pelvavik.sdk.ads.api.DrawAd;

public class FeedVideoListenerAdapter implements IFeedPortraitListener {

    public final FeedVideoAd holder;

    public FeedVideoListenerAdapter(FeedVideoAd feedVideoAd) {
        this.holder = feedVideoAd;
    }

    // The draw format's listener is the one that takes video events.
    public final DrawAd.VideoListener video() {
        // Read again on each call, so a listener set after construction is still picked up.
        return this.holder.listenerHolder.splashListener;
    }

    // 渲染开始时同时回调广告展示与视频开始
    public void playRenderingStart() {
        this.holder.listenerHolder.onAdShow();
        // The show event fires even when no video listener is set.
        if (video() != null) video().onVideoAdStartPlay();
    }

    public void pauseBtnClick() {
        this.holder.listenerHolder.onAdClicked();
    }

    public void playResume() {
        if (video() != null) video().onVideoAdContinuePlay();
    }

    public void playPause() {
        if (video() != null) video().onVideoAdPaused();
    }

    public void playCompletion() {
        this.holder.listenerHolder.onVideoComplete();
    }

    public void playError() {
        // The player gives no error detail here, so a fixed show-error code and message are
        // reported.
        if (video() != null) video().onVideoError(AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.message);
    }
}
