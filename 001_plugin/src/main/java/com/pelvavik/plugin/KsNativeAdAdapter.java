/*
 * Adapts a self-rendered SDK native ad to the host's NativeAdImpl. Text, icon, images, video data
 * and price are read from ksNativeAd on each call, while the play controls and download pausing do
 * nothing. refresh makes the adapter its own nativeAd, registerViewForInteraction hands the host's
 * container and click views to the SDK, and onBiddingResult reports the auction outcome back.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.pelvavik.sdk.ads.bean.VideoOption;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;
import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Kuaishou self-rendered feed ad: holds the SDK's KsNativeAd and is its own native data for the host.
 */
public class KsNativeAdAdapter extends ActionButtonAd implements NativeAdImpl {
    public final KsNativeAd ksNativeAd;
    public VideoOption videoOption;

    public KsNativeAdAdapter(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull KsNativeAd ksNativeAd) {
        super(context, slotInfo);
        this.ksNativeAd = ksNativeAd;
    }

    @Override
    public void refresh() {
        // Points the inherited nativeAd field at this object, so the base class serves this
        // adapter's own data.
        this.nativeAd = this;
    }

    @Override
    public int getEcpm() {
        return ksNativeAd.getECPM();
    }

    @Override
    public int getInteractionType() {
        // Always reports interaction type 0, whatever the ad's content.
        return 0;
    }

    @Override
    public void onBiddingResult(Boolean isWinner, Map map) {
        // isWinner is a boxed Boolean, so unboxing a null throws NullPointerException. A win sets
        // the bid price on the SDK ad and a loss reports the failed exposure, both with the same
        // map.
        if (isWinner) {
            AdSdkHelper.setBidEcpm(ksNativeAd, map);
        } else {
            AdSdkHelper.reportExposureFailed(ksNativeAd, map);
        }
    }

    @Override
    public void registerViewForInteraction(MediaNativeView view) {
        // With no view there is nothing to register, and the SDK ad stays unbound.
        if (view == null) {
            return;
        }
        ViewGroup adContainer = view.getAdContainer();
        // The click views are copied into a new list, so adding the custom views leaves the list
        // the view returned unchanged.
        List<View> clickViews = new ArrayList<View>(view.getClickViews());
        clickViews.addAll(view.getCustomViews());
        // The container is detached from any current parent first, because addView throws when the
        // child already has one.
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        // Clears the view and puts the container back as its only child, filling it (-1 is
        // MATCH_PARENT in both directions).
        view.removeAllViews();
        view.addView(adContainer, new FrameLayout.LayoutParams(-1, -1));
        // The click views and the custom views are all passed as clickable. SDK events come back
        // through a KsAdInteractionAdapter on this adapter.
        ksNativeAd.registerViewForInteraction(view, clickViews, new KsAdInteractionAdapter(this));
    }

    @Override
    public String getTitle() {
        return ksNativeAd.getAppName();
    }

    @Override
    public String getDesc() {
        return ksNativeAd.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return ksNativeAd.getAppIconUrl();
    }

    @Override
    public String getAdLogoUrl() {
        // There is no logo URL; getAdLogo supplies the bitmap from AdLogoLoader instead.
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return AdLogoLoader.getLogo(AdPlatformType.TYPE_KS, null);
    }

    // The first image of the material, or null when it has none
    public KsImage mainImage() {
        List<KsImage> images = ksNativeAd.getImageList();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String getImageUrl() {
        KsImage image = mainImage();
        return image != null ? image.getImageUrl() : null;
    }

    @Override
    public List getImageUrls() {
        // Returns an empty list, never null, when the ad has no images, and keeps the order of
        // getImageList.
        List<String> urls = new ArrayList<String>();
        List<KsImage> images = ksNativeAd.getImageList();
        for (int i = 0; images != null && i < images.size(); i++) {
            urls.add(images.get(i).getImageUrl());
        }
        return urls;
    }

    // Material 1 is a video (creative type 2), 2 and 3 one image or a group (1), any other 0.
    @Override
    public int getCreativeType() {
        switch (ksNativeAd.getMaterialType()) {
            case 1:
                return 2;
            case 2:
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public int getWidth() {
        KsImage image = mainImage();
        // Both sizes fall back to 0 when there is no first image.
        return image != null ? image.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        KsImage image = mainImage();
        return image != null ? image.getHeight() : 0;
    }

    @Override
    public String getButtonText() {
        // A button text that is already set is kept. Only an empty one is filled from the SDK's
        // action description before the base class returns it.
        if (android.text.TextUtils.isEmpty(buttonText)) {
            buttonText = ksNativeAd.getActionDescription();
        }
        return super.getButtonText();
    }

    @Override
    public NativeADAppMiitInfo getAppMiitInfo() {
        return new NamedAppMiitInfo(ksNativeAd.getAppName());
    }

    @Override
    public Map getExtraInfo() {
        return ksNativeAd.getMediaExtraInfo();
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    // The SDK's player; autoplay policy 1 (always) lets it start on mobile data too.
    @Override
    public View getVideoView() {
        return ksNativeAd.getVideoView(context, videoOption != null && videoOption.getAutoPlayPolicy() == 1);
    }

    @Override
    public String getVideoUrl() {
        return ksNativeAd.getVideoUrl();
    }

    @Override
    public int getVideoWidth() {
        return ksNativeAd.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return ksNativeAd.getVideoHeight();
    }

    @Override
    public int getDuration() {
        return ksNativeAd.getVideoDuration();
    }

    @Override
    public int getProgress() {
        // progress and state come from the base class; nothing in this adapter updates them.
        return progress;
    }

    // The Kuaishou native ad has no play controls: its player runs by itself.
    @Override
    public void startVideo() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public int getDownloadStatus() {
        return state;
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void resumeAppDownload() {
    }
}
