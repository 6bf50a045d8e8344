/*
 * Exposes a CsjNativeAd wrapper through the NativeAdImpl interface, reading titles, images, sizes
 * and download state from the wrapped TTFeedAd and from fields cached on the wrapper.
 * registerViewForInteraction and getVideoView share state on the wrapper: getVideoView creates the
 * media container and stores its generated id in mediaViewId, which registration later passes to
 * the mediation view binder. Ads whose slot source is TYPE_GROMORE go through the mediation binder
 * path, and all others use the plain feed-ad registration. Several members are empty or return
 * null for this source.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.pelvavik.sdk.ads.bean.VideoOption;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;
import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CsjNativeAdData implements NativeAdImpl {
    public final CsjNativeAd nativeAd;

    public CsjNativeAdData(CsjNativeAd wrapper) {
        this.nativeAd = wrapper;
    }

    @Override
    public void registerViewForInteraction(MediaNativeView view) {
        if (view != null) {
            CsjNativeAd wrapper = this.nativeAd;
            ViewGroup adContainer = view.getAdContainer();
            List<View> clickViews = view.getClickViews();
            List<View> customViews = view.getCustomViews();
            view.getParams();
            // The custom views are appended to the click-view list returned by the view itself, so
            // that list object is changed. Both lists are then passed to the SDK.
            if (customViews != null && !customViews.isEmpty()) {
                clickViews.addAll(customViews);
            }
            // Android refuses to add a view that still has a parent, so the ad container is
            // detached first. It then becomes the only child, filling the whole MediaNativeView
            // (-1 is MATCH_PARENT).
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
            view.removeAllViews();
            view.addView(adContainer, new FrameLayout.LayoutParams(-1, -1));
            if (wrapper.slotInfo.adSource == AdPlatformType.TYPE_GROMORE) {
                try {
                    // MediationViewBinder is built from the view's id, so a view without one gets
                    // a freshly generated id.
                    if (view.getId() == View.NO_ID) {
                        view.setId(View.generateViewId());
                    }
                    MediationViewBinder.Builder builder = new MediationViewBinder.Builder(view.getId());
                    int imageMode = wrapper.feedAd.getImageMode();
                    boolean isVideoMode = imageMode == 5 || imageMode == 15;
                    // For image modes 5 and 15 a media view id is bound only if getVideoView
                    // already created the container. While mediaViewId is -1, no media view id is
                    // set.
                    if (isVideoMode && wrapper.mediaViewId != -1) {
                        builder.mediaViewIdId(wrapper.mediaViewId);
                    }
                    // The activity is looked up from the view first, then taken from the wrapper's
                    // weak reference. When neither yields one, the ad is not registered and
                    // nothing is reported.
                    Activity findActivity = AdHelper.findActivity(view);
                    if (findActivity == null) {
                        findActivity = (Activity) wrapper.activityRef.get();
                    }
                    if (findActivity != null) {
                        wrapper.feedAd.registerViewForInteraction(findActivity, view, clickViews, null, customViews, new TTNativeAdListener(wrapper), builder.build());
                    }
                } catch (Throwable unused) {
                }
            } else {
                // Outside GroMore, the MediaNativeView itself is passed as the container and no
                // activity is needed.
                wrapper.feedAd.registerViewForInteraction(view, null, clickViews, null, customViews, null, new TTNativeAdListener(wrapper));
            }
        }
    }

    @Override
    public String getTitle() {
        return this.nativeAd.feedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return this.nativeAd.feedAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        return this.nativeAd.feedAd.getIcon().getImageUrl();
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {
    }

    @Override
    public View getVideoView() {
        try {
            CsjNativeAd wrapper = this.nativeAd;
            if (wrapper.slotInfo.adSource == AdPlatformType.TYPE_GROMORE) {
                if (wrapper.hasVideo) {
                    // The container is created once per wrapper and reused, and its generated id
                    // is kept in mediaViewId for later registration. GroMore ads without video get
                    // null.
                    if (wrapper.mediaContainer == null) {
                        try {
                            wrapper.mediaContainer = new FrameLayout(wrapper.context);
                            wrapper.mediaContainer.setId(wrapper.mediaViewId = View.generateViewId());
                        } catch (Exception unused) {
                        }
                    }
                    return wrapper.mediaContainer;
                }
            } else {
                TTFeedAd feedAd = wrapper.feedAd;
                if (feedAd != null) {
                    // For other sources the SDK's own ad view is returned, or null when there is
                    // no feed ad. Any throwable in this method also yields null.
                    return feedAd.getAdView();
                }
            }
            return null;
        } catch (Throwable unused2) {
            return null;
        }
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public int getProgress() {
        return this.nativeAd.progress;
    }

    @Override
    public String getImageUrl() {
        TTImage image = CsjNativeAd.getMainImage(this.nativeAd);
        if (image != null) {
            return image.getImageUrl();
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        ArrayList arrayList = new ArrayList();
        // One URL per image, in the order of the feed ad's image list.
        for (TTImage image : this.nativeAd.feedAd.getImageList()) {
            arrayList.add(image.getImageUrl());
        }
        return arrayList;
    }

    @Override
    public Bitmap getAdLogo() {
        return AdLogoLoader.getLogo(AdPlatformType.TYPE_CSJ, null);
    }

    @Override
    public int getCreativeType() {
        // Maps SDK image modes to creative types: 15 and 5 give 2; 16, 2, 3 and 4 give 1; any
        // other mode gives 0. For example, mode 3 passes both outer checks, hits case 3 and
        // returns 1.
        int imageMode = this.nativeAd.feedAd.getImageMode();
        if (imageMode != 15) {
            if (imageMode != 16) {
                switch (imageMode) {
                    case 2:
                    case 3:
                    case 4:
                        return 1;
                    case 5:
                        return 2;
                    default:
                        return 0;
                }
            }
            return 1;
        }
        return 2;
    }

    @Override
    public void pauseAppDownload() {
        DownloadStatusController downloadStatusController = this.nativeAd.downloadController;
        // With no download controller the call does nothing.
        if (downloadStatusController != null) {
            downloadStatusController.changeDownloadStatus();
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public int getVideoWidth() {
        // The ad view width is used when positive. Otherwise the video cover width is used if
        // positive, else 0. For example, an ad view width of 0 with a cover width of 720 returns
        // 720.
        if (this.nativeAd.feedAd.getAdViewWidth() <= 0) {
            TTImage videoCoverImage = this.nativeAd.feedAd.getVideoCoverImage();
            if (videoCoverImage != null && videoCoverImage.getWidth() > 0) {
                return videoCoverImage.getWidth();
            }
            return 0;
        }
        return this.nativeAd.feedAd.getAdViewWidth();
    }

    @Override
    public int getVideoHeight() {
        // Same fallback as getVideoWidth, using heights.
        if (this.nativeAd.feedAd.getAdViewHeight() <= 0) {
            TTImage videoCoverImage = this.nativeAd.feedAd.getVideoCoverImage();
            if (videoCoverImage != null && videoCoverImage.getHeight() > 0) {
                return videoCoverImage.getHeight();
            }
            return 0;
        }
        return this.nativeAd.feedAd.getAdViewHeight();
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        // The SDK duration is narrowed to int, dropping any fractional part.
        return (int) this.nativeAd.feedAd.getVideoDuration();
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public Map getExtraInfo() {
        return null;
    }

    @Override
    public void resumeAppDownload() {
        DownloadStatusController downloadStatusController = this.nativeAd.downloadController;
        if (downloadStatusController != null) {
            downloadStatusController.changeDownloadStatus();
        }
    }

    @Override
    public int getDownloadStatus() {
        return this.nativeAd.downloadStatus;
    }

    @Override
    public String getButtonText() {
        // The feed ad's button text is copied into the wrapper only while the cached text is
        // empty. The wrapper's own getButtonText then supplies the result.
        if (TextUtils.isEmpty(this.nativeAd.buttonText)) {
            CsjNativeAd wrapper = this.nativeAd;
            wrapper.buttonText = wrapper.feedAd.getButtonText();
        }
        return this.nativeAd.getButtonText();
    }

    @Override
    public NativeADAppMiitInfo getAppMiitInfo() {
        // A new CsjAppMiitInfo is built around this object on every call.
        return new CsjAppMiitInfo(this);
    }

    @Override
    public int getWidth() {
        // Width and height come from the same main image as getImageUrl, and are 0 when there is
        // none.
        TTImage image = CsjNativeAd.getMainImage(this.nativeAd);
        if (image != null) {
            return image.getWidth();
        }
        return 0;
    }

    @Override
    public int getHeight() {
        TTImage image = CsjNativeAd.getMainImage(this.nativeAd);
        if (image != null) {
            return image.getHeight();
        }
        return 0;
    }
}
