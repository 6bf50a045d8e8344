/*
 * Forwards KsDrawAd show and click events to the holder's listenerHolder. The video start, pause,
 * resume, end and error callbacks have empty bodies, so those events cause no action here.
 */
package com.pelvavik.plugin;

import com.kwad.sdk.api.KsDrawAd;

public class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {
    public final DrawAdHolder adHolder;

    public DrawAdInteractionListener(DrawAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdShow() {
        adHolder.listenerHolder.onAdShow();
    }

    @Override
    public void onAdClicked() {
        adHolder.listenerHolder.onAdClicked();
    }

    /**
     * 视频开始播放
     */
    public void onVideoPlayStart() {

    }

    /**
     * 视频暂停
     */
    public void onVideoPlayPause() {

    }

    /**
     * 视频继续播放
     */
    public void onVideoPlayResume() {

    }

    /**
     * 视频播放结束
     */
    public void onVideoPlayEnd() {

    }

    /**
     * 视频播放错误
     */
    public void onVideoPlayError() {

    }
}
