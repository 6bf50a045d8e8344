package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.IFeedPortraitListener;

public class FeedVideoListenerAdapter implements IFeedPortraitListener {

    public final FeedVideoAd holder;

    public FeedVideoListenerAdapter(FeedVideoAd feedVideoAd) {
        this.holder = feedVideoAd;
    }

    // 渲染开始时同时回调广告展示与视频开始
    public void playRenderingStart() {
        this.holder.eventCallback.onAdShow();
        this.holder.eventCallback.onVideoStart();
    }

    public void pauseBtnClick() {
        this.holder.eventCallback.onAdClick();
    }

    public void playResume() {
        this.holder.eventCallback.onVideoResume();
    }

    public void playPause() {
        this.holder.eventCallback.onVideoPause();
    }

    public void playCompletion() {
        this.holder.eventCallback.onVideoComplete();
    }

    public void playError() {
        this.holder.eventCallback.onVideoError(AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.message);
    }
}
