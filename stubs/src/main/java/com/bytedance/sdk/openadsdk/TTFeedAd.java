// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
    /** 3 large image, 15 vertical video. */
    private final int imageMode;
    private final View videoView;
    private final DownloadStatusController downloadController = new DownloadStatusController();

    TTFeedAd(Context context, AdSlot slot, int imageMode) {
        super(context, slot);
        this.imageMode = imageMode;
        // For image mode 15 the ad view is an empty FrameLayout with no video, unlike the real
        // SDK, which plays the video in it.
        this.videoView = imageMode == 15 ? new FrameLayout(context) : null;
    }

    private TTImage image() {
        // Titles, images, sizes and duration are fixed or built from the code id and requested
        // size (690 by 388 when none is set), not taken from a served creative as in the real SDK.
        int width = slot.imgWidth > 0 ? slot.imgWidth : 690;
        int height = slot.imgHeight > 0 ? slot.imgHeight : 388;
        return new TTImage("http://127.0.0.1/csj/" + slot.codeId + ".png", width, height);
    }

    public int getImageMode() {
        return imageMode;
    }

    public String getTitle() {
        return "Ad " + slot.codeId;
    }

    public String getDescription() {
        return "Stand-in ad for slot " + slot.codeId;
    }

    public String getButtonText() {
        return "Open";
    }

    public TTImage getIcon() {
        return new TTImage("http://127.0.0.1/csj/" + slot.codeId + "-icon.png", 100, 100);
    }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<TTImage>();
        list.add(image());
        return list;
    }

    public TTImage getVideoCoverImage() {
        return image();
    }

    public View getAdView() {
        return videoView;
    }

    public int getAdViewWidth() {
        return videoView == null ? 0 : image().getWidth();
    }

    public int getAdViewHeight() {
        return videoView == null ? 0 : image().getHeight();
    }

    public double getVideoDuration() {
        return videoView == null ? 0 : 15;
    }

    public DownloadStatusController getDownloadStatusController() {
        return downloadController;
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> directDownloadViews,
                                           AdInteractionListener listener, MediationViewBinder binder) {
        bind(container, clickViews, creativeViews, listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, List<View> directDownloadViews,
                                           View dislikeView, AdInteractionListener listener) {
        bind(container, clickViews, creativeViews, listener);
    }
}
