/*
 * Callbacks a feed ad's wrapper raises toward the host: show and click, the video lifecycle from
 * load to completion or error, and status changes. setNativeAd hands over the ad data.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

/**
 * Events of a feed (native) ad from its network wrapper.
 */
public interface DrawAdListener extends AdViewErrorListener {
    void onAdShow();

    void onAdClicked();

    void onVideoLoad();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoStop();

    void onVideoClicked();

    void onVideoComplete();

    void onVideoError(int code, String message);

    void setNativeAd(NativeAdImpl adImpl);

    void onStatusChanged();
}
