/*
 * Forwards video events from a TTNativeExpressAd to the owner's listenerHolder. Most events go to
 * the DrawAd.VideoListener returned by video() and are dropped when it is null. Completion instead
 * calls listenerHolder.onVideoComplete directly, and retry clicks are ignored.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvavik.sdk.ads.api.DrawAd;

public class VideoAdListenerAdapter implements TTNativeExpressAd.ExpressVideoAdListener {
    public final TtExpressAdWrapper owner;

    public VideoAdListenerAdapter(TtExpressAdWrapper owner) {
        this.owner = owner;
    }

    // The draw format's listener is the one that takes video events.
    public final DrawAd.VideoListener video() {
        // Read anew on each event, so a listener set or cleared later takes effect on the next
        // callback.
        return owner.listenerHolder.splashListener;
    }

    @Override
    public void onVideoLoad() {
        if (video() != null) video().onVideoLoad();
    }

    @Override
    public void onVideoError(int code, int errorCode) {
        owner.ttAd.getExpressAdView();
        // The SDK's int error code becomes the String message argument.
        if (video() != null) video().onVideoError(code, String.valueOf(errorCode));
    }

    @Override
    public void onClickRetry() {
    }

    @Override
    public void onVideoAdContinuePlay() {
        // 广告视频从暂停状态继续播放
        owner.ttAd.getExpressAdView();
        if (video() != null) video().onVideoAdContinuePlay();
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // 视频进度更新，仅 Draw 广告回调
        try {
            // Progress is forwarded only for DRAW_VIDEO slots, and any Throwable is swallowed so
            // it doesn't propagate out of the SDK callback.
            if (owner.slotInfo.adSlot == AdFormat.DRAW_VIDEO) {
                DrawAd.VideoListener videoListener = video();
                if (videoListener != null) {
                    videoListener.onVideoProgressUpdate(current, duration);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onVideoAdPaused() {
        owner.ttAd.getExpressAdView();
        if (video() != null) video().onVideoAdPaused();
    }

    @Override
    public void onVideoAdStartPlay() {
        owner.ttAd.getExpressAdView();
        if (video() != null) video().onVideoAdStartPlay();
    }

    @Override
    public void onVideoAdComplete() {
        owner.ttAd.getExpressAdView();
        // Completion is not null-checked here and goes through listenerHolder rather than video().
        owner.listenerHolder.onVideoComplete();
    }
}
