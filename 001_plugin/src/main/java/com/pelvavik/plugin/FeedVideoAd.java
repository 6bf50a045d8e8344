/*
 * Wraps one Baidu native response: the response is the ad object handed out, its eCPM level is
 * read from it, and the ad counts as valid only while the response exists and the base wrapper's
 * own check passes.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Baidu portrait video (draw format): its view plays the response and reports through
 * FeedVideoListenerAdapter.
 */
public class FeedVideoAd extends BaiduAdWrapper {
    public final NativeResponse response;
    public FeedPortraitVideoView videoView;

    public FeedVideoAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull NativeResponse response) {
        super(context, slotInfo);
        this.response = response;
    }

    @Override
    public Object getBaiduAd() {
        return response;
    }

    @Override
    public String getEcpmLevel() {
        return response.getECPMLevel();
    }

    /**
     * The view is made once, on first request.
     */
    @Override
    public View getAdView() {
        // Later calls return the same view, so setAdData and the listener adapter are applied once
        // per ad.
        if (videoView == null) {
            videoView = new FeedPortraitVideoView(context);
            videoView.setAdData(response);
            videoView.setFeedPortraitListener(new FeedVideoListenerAdapter(this));
        }
        return videoView;
    }

    @Override
    public boolean isValid() {
        // Both conditions must hold; the base check runs only when the response is present.
        return response != null && super.isValid();
    }
}
