/*
 * Wraps a CSJ TTFeedAd as a self-rendered ad. The constructor records whether the ad is a video
 * and registers a download listener. refresh builds the CsjNativeAdData that the host renders, on
 * first use only. Download progress reaches the ad through updateDownloadStatus, which stores the
 * status and passes it to setState. The finished and installed callbacks refresh the button text.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.util.List;
import java.util.Map;

/**
 * CSJ self-rendered feed ad: holds the SDK's TTFeedAd; the host renders it through CsjNativeAdData.
 */
public class CsjNativeAd extends ActionButtonAd {
    public final TTFeedAd feedAd;
    public final boolean hasVideo;
    public final DownloadStatusController downloadController;
    public int mediaViewId = -1;
    public FrameLayout mediaContainer;
    public int downloadStatus;
    public int ecpm;
    public int price;
    /**
     * Both events only refresh the button text, so the label follows the app's download and
     * install state.
     */
    public DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onDownloadFinished() {
            updateButtonText();
        }

        @Override
        public void onInstalled() {
            updateButtonText();
        }
    };

    /** What the ad does when its app has downloaded or installed. */
    public interface DownloadCallback {
        void onDownloadFinished();

        void onInstalled();
    }

    public CsjNativeAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull TTFeedAd feedAd) {
        super(context, slotInfo);
        this.feedAd = feedAd;
        int imageMode = feedAd.getImageMode();
        // Image modes 5 and 15 are the ones treated as video here.
        this.hasVideo = imageMode == 5 || imageMode == 15;
        this.downloadController = feedAd.getDownloadStatusController();
        feedAd.setDownloadListener(new AppDownloadListener2(this));
    }

    /** The first image of the ad, or null. */
    public static TTImage getMainImage(CsjNativeAd ad) {
        List<TTImage> images = ad.feedAd.getImageList();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public void updateDownloadStatus(int status) {
        this.downloadStatus = status;
        setState(status);
    }

    @Override
    public void refresh() {
        // Built once; later calls keep the same data object.
        if (this.nativeAd == null) {
            this.nativeAd = new CsjNativeAdData(this);
        }
    }

    @Override
    public int getEcpm() {
        // A positive ecpm wins; otherwise price is used, so ecpm 0 and price 120 gives 120.
        return ecpm > 0 ? ecpm : price;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void onBiddingResult(Boolean success, Map map) {
    }
}
