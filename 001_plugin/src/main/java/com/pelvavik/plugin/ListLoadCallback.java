/*
 * Adapts a list-based ad load result to a ResultCallback for a RewardInteractionAd. The first ad
 * in the list becomes the loader's adData and gets an AdEventTracker. The load only succeeds when
 * that ad carries a video URL, which may be prefetched into FileCacheManager. Every failure path
 * reports UNION_ADAPTER_ERROR_LOAD_ERROR.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.List;

public class ListLoadCallback implements AdLoadCallback3 {

    public final RewardInteractionAd adLoader;
    public final AdContext2        adSlot;
    public final ResultCallback  callback;

    public ListLoadCallback(RewardInteractionAd adLoader, AdContext2 slotInfo, ResultCallback callback) {
        this.adLoader = adLoader;
        this.adSlot   = slotInfo;
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess(List adList) {
        // A null or empty list reports a load error.
        if (adList != null && !adList.isEmpty()) {
            // Only the first ad is used; the rest of the list is ignored.
            adLoader.adData = (AdInfo) adList.get(0);
        } else {
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            callback.onError(error.code, error.message);
            return;
        }

        if (adLoader.adData != null) {
            adLoader.listener = new AdEventTracker(adLoader.adData, new ClickRecord());

            VideoInfo videoInfo = adLoader.adData.videoInfo;
            if (videoInfo != null && !TextUtils.isEmpty(videoInfo.url)) {
                // A mode of -1 skips the prefetch. Otherwise the video is fetched as media type 1
                // with no listener, so success does not wait for the download.
                if (adSlot.adCallback.mode != -1) {
                    // fetch the video into the file cache
                    try {
                        AdInfo material = adLoader.adData;
                        if (material != null) {
                            VideoInfo video = material.videoInfo;
                            if (video != null && !TextUtils.isEmpty(video.url)) {
                                FileCacheManager.instance.loadFile(1, adLoader.adData.videoInfo.url, null);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                if (adLoader.slotInfo2 != null) {
                    double cpm = adLoader.adData.minRatio;
                }

                callback.onSuccess(adLoader);
            } else {
                AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
                callback.onError(error.code, error.message);
            }
        } else {
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            callback.onError(error.code, error.message);
        }
    }

    /**
     * The SDK's own code and message are dropped in favour of the adapter's load-error code.
     */
    @Override
    public void onLoadError(int errorCode, String message) {
        AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
        callback.onError(error.code, error.message);
    }
}
