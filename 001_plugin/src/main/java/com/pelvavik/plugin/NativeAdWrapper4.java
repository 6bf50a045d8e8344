/*
 * Implements the public native ad interface on top of the owner's wrapped ad. Most calls pass
 * straight through to owner.wrappedAd. The logo comes from the ADX platform loader, and the logo
 * URL, video URL and HTML snippet are always null. registerViewForInteraction rebuilds the
 * container around the ad view and binds the click views, setVideoOption converts public video
 * options into the wrapped ad's config, and getButtonText caches its text on the owner.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvavik.sdk.ads.bean.VideoOption;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;
import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.List;
import java.util.Map;

public class NativeAdWrapper4 implements NativeAdImpl {
    public final NativeAdWrapper5 owner;

    public NativeAdWrapper4(NativeAdWrapper5 owner) {
        this.owner = owner;
    }

    @Override
    public NativeADAppMiitInfo getAppMiitInfo() {
        // A new info object wrapping this adapter is created on every call.
        return new NativeAppMiitInfo(this);
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        // The logo bitmap is looked up for the ADX platform type with a null second argument.
        return AdLogoLoader.getLogo(AdPlatformType.TYPE_ADX, null);
    }

    @Override
    public View getVideoView() {
        return this.owner.wrappedAd.getVideoView();
    }

    @Override
    public void pauseVideo() {
        this.owner.wrappedAd.pauseVideo();
    }

    @Override
    public void resumeVideo() {
        this.owner.wrappedAd.resumeVideo();
    }

    @Override
    public void startVideo() {
        this.owner.wrappedAd.startVideo();
    }

    @Override
    public void stopVideo() {
        this.owner.wrappedAd.stopVideo();
    }

    @Override
    public void registerViewForInteraction(final MediaNativeView container) {
        // A null container is ignored and nothing is bound.
        if (container != null) {
            NativeAdWrapper5 adWrapper = this.owner;
            ViewGroup adContainer = container.getAdContainer();
            List<View> clickViews = container.getClickViews();
            List<View> customViews = container.getCustomViews();
            FrameLayout.LayoutParams layoutParams = container.getParams();
            // Custom views are appended to the container's own click view list, so they also
            // become clickable. That list must be non-null whenever custom views are present.
            if ((customViews != null) && !customViews.isEmpty()) {
                clickViews.addAll(customViews);
            }

            // The ad container is first detached from any previous parent, because Android refuses
            // to add a View that already has a parent.
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }

            // Existing children are removed, then the ad container is added with match-parent (-1,
            // -1) params so it fills the container.
            container.removeAllViews();

            container.addView(adContainer, new FrameLayout.LayoutParams(-1, -1));
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(0, 0);
            }

            try {
                // The size is re-read on each pass, so parents added for WebViews are checked too.
                // For example, [button, webView] becomes [button, webView, webViewParent]. Any
                // error here is ignored and binding still runs.
                for(int i = 0; i < clickViews.size(); ++i) {
                    View clickView = clickViews.get(i);
                    if (clickView instanceof WebView) {
                        ViewGroup parent = (ViewGroup)clickView.getParent();
                        if (parent != null) {
                            clickViews.add(parent);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Binding receives the extended click list together with the original custom view
            // list.
            adWrapper.wrappedAd.bindViews(container, clickViews, customViews);
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public int getWidth() {
        return this.owner.wrappedAd.getWidth();
    }

    @Override
    public int getHeight() {
        return this.owner.wrappedAd.getHeight();
    }

    @Override
    public List getImageUrls() {
        return this.owner.wrappedAd.getImageUrls();
    }

    @Override
    public void pauseAppDownload() {
        this.owner.wrappedAd.pauseAppDownload();
    }

    @Override
    public void resumeAppDownload() {
        this.owner.wrappedAd.resumeAppDownload();
    }

    @Override
    public int getVideoWidth() {
        return this.owner.wrappedAd.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return this.owner.wrappedAd.getVideoHeight();
    }

    @Override
    public int getProgress() {
        return this.owner.wrappedAd.getProgress();
    }

    @Override
    public int getDuration() {
        return this.owner.wrappedAd.getDuration();
    }

    @Override
    public String getTitle() {
        return this.owner.wrappedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return this.owner.wrappedAd.getDesc();
    }

    @Override
    public String getIconUrl() {
        return this.owner.wrappedAd.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return this.owner.wrappedAd.getImageUrl();
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getButtonText() {
        // Copies the text from the wrapped ad into owner.buttonText only when that field is null
        // or empty. It then returns the owner's getButtonText rather than the field directly.
        if (TextUtils.isEmpty(this.owner.buttonText)) {
            this.owner.buttonText = this.owner.wrappedAd.getButtonText();
        }

        return this.owner.getButtonText();
    }

    @Override
    public int getCreativeType() {
        // The wrapped ad's creative type is translated through AdSdkHelper.mapResultCode before it
        // is returned.
        return AdSdkHelper.mapResultCode(this.owner.wrappedAd.getCreativeType());
    }

    @Override
    public Map getExtraInfo() {
        return this.owner.wrappedAd.getExtraInfo();
    }

    @Override
    public int getDownloadStatus() {
        return this.owner.wrappedAd.getDownloadStatus();
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }


    @Override
    public void setVideoOption(VideoOption videoOption) {
        // A null option is replaced by a default VideoOption, so the wrapped ad still receives a
        // config.
        if (videoOption == null) {
            videoOption = new VideoOption();
        }

        ToggleSettings toggleSettings = new ToggleSettings();
        // Each public flag maps to one toggle: auto-play muted to A, detail-page muted to B, cover
        // image to C, progress bar to D, detail page enabled to E and user control to F.
        toggleSettings.featureA = videoOption.isAutoPlayMuted();
        toggleSettings.featureA = videoOption.isAutoPlayMuted();
        toggleSettings.featureB = videoOption.isDetailPageMuted();
        toggleSettings.featureE = videoOption.isEnableDetailPage();
        toggleSettings.featureF = videoOption.isEnableUserControl();
        toggleSettings.featureC = videoOption.isNeedCoverImage();
        toggleSettings.featureD = videoOption.isNeedProgressBar();
        VideoConfig videoConfig = new VideoConfig(toggleSettings);
        this.owner.wrappedAd.setVideoConfig(videoConfig);
    }


}
