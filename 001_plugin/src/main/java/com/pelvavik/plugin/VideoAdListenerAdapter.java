package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvavik.sdk.ads.api.DrawAd;

public class VideoAdListenerAdapter implements TTNativeExpressAd.ExpressVideoAdListener {
    public final TtExpressAdWrapper owner;

    public VideoAdListenerAdapter(TtExpressAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoLoad() {
        owner.listener.onVideoLoad();
    }

    @Override
    public void onVideoError(int code, int errorCode) {
        owner.expressAd.getExpressAdView();
        // The integer error code is passed on as a string.
        owner.listener.onVideoError(code, String.valueOf(errorCode));
    }

    @Override
    public void onClickRetry() {
    }

    @Override
    public void onVideoAdContinuePlay() {
        // 广告视频从暂停状态继续播放
        owner.expressAd.getExpressAdView();
        owner.listener.onVideoContinue();
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // 视频进度更新，仅 Draw 广告回调
        try {
            // Progress goes only to the Draw video listener. Other ad types, a missing listener or
            // any exception drop the update.
            if (owner.listener.loader.request.adFrom == AdFrom.FROM_DRAW) {
                DrawAd.VideoListener videoListener = owner.listener.videoListener;
                if (videoListener != null) {
                    videoListener.onVideoProgressUpdate(current, duration);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onVideoAdPaused() {
        owner.expressAd.getExpressAdView();
        owner.listener.onVideoPaused();
    }

    @Override
    public void onVideoAdStartPlay() {
        owner.expressAd.getExpressAdView();
        owner.listener.onVideoStart();
    }

    @Override
    public void onVideoAdComplete() {
        owner.expressAd.getExpressAdView();
        owner.listener.onVideoComplete();
    }
}
