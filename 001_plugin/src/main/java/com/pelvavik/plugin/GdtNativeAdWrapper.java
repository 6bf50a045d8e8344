/*
 * Adapts a NativeUnifiedADData held by a NativeAdWrapper2 to the NativeAdImpl interface, reading
 * title, images, sizes and download state straight from that data object. The holder is the shared
 * state: it caches the button text, the VideoOption and a weak reference to a MediaView. For
 * pattern type 2, getVideoView creates or reuses that MediaView. Later, registerViewForInteraction
 * wraps the caller's container in a NativeAdContainer and binds the ad to it. Video is bound only
 * while holder.mediaViewRef still points to a live MediaView, which getVideoView sets, so calling
 * getVideoView first is what makes playback bind.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.sdk.ads.bean.VideoOption;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;
import com.pelvavik.sdk.ads.view.MediaNativeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class GdtNativeAdWrapper implements NativeAdImpl {
    public final NativeAdWrapper2 holder;
    public final NativeUnifiedADAppMiitInfo nativeAd;

    public GdtNativeAdWrapper(NativeAdWrapper2 holder, NativeUnifiedADAppMiitInfo nativeAd) {
        this.holder = holder;
        this.nativeAd = nativeAd;
    }

    @Override
    public Bitmap getAdLogo() {
        // The logo comes from AdLogoLoader keyed by the platform type, with no URL, in line with
        // getAdLogoUrl returning null.
        return AdLogoLoader.getLogo(AdPlatformType.TYPE_GDT, null);
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public NativeADAppMiitInfo getAppMiitInfo() {
        // Each call builds a new GdtAppMiitInfo around this wrapper instead of caching one.
        return new GdtAppMiitInfo(this);
    }

    @Override
    public String getButtonText() {
        // The holder's cached button text is filled from the ad data only when it is null or
        // empty, and the result is returned through the holder's getter, so text already set on
        // the holder wins.
        if (TextUtils.isEmpty(holder.buttonText)) {
            holder.buttonText = holder.adData.getButtonText();
        }
        return holder.getButtonText();
    }

    @Override
    public int getCreativeType() {
        // Maps the ad pattern type to a creative type: patterns 1, 3 and 4 give 1, pattern 2 gives
        // 2, and any other value gives 0.
        int creativeType = 0;
        switch (holder.adData.getAdPatternType()) {
            case 1:
            case 3:
            case 4:
                creativeType = 1;
                break;
            case 2:
                creativeType = 2;
                break;
            default:
                break;
        }
        return creativeType;
    }

    @Override
    public String getDesc() {
        return holder.adData.getDesc();
    }

    @Override
    public int getDownloadStatus() {
        return holder.adData.getAppStatus();
    }

    @Override
    public int getDuration() {
        return holder.adData.getVideoDuration();
    }

    @Override
    public Map getExtraInfo() {
        return null;
    }

    @Override
    public int getHeight() {
        return holder.adData.getPictureHeight();
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return holder.adData.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return holder.adData.getImgUrl();
    }

    @Override
    public List getImageUrls() {
        return holder.adData.getImgList();
    }

    @Override
    public int getProgress() {
        return holder.adData.getProgress();
    }

    @Override
    public String getTitle() {
        return holder.adData.getTitle();
    }

    @Override
    public int getVideoHeight() {
        // Video height and width reuse the picture dimensions of the ad data.
        return holder.adData.getPictureHeight();
    }

    @Override
    public View getVideoView() {
        // Repeats the mapping in getCreativeType; only creative type 2 yields a view, and every
        // other type returns null.
        View view = null;
        try {
            int creativeType = 0;
            switch (holder.adData.getAdPatternType()) {
                case 1:
                case 3:
                case 4:
                    creativeType = 1;
                    break;
                case 2:
                    creativeType = 2;
                    break;
                default:
                    break;
            }
            switch (creativeType) {
                case 2:
                    // The MediaView is reused while the weak reference still holds it, so repeated
                    // calls return the same view. Once it has been collected, a new one is built
                    // on the holder's context and the reference is replaced.
                    if (holder.mediaViewRef != null && holder.mediaViewRef.get() != null) {
                        view = (View) holder.mediaViewRef.get();
                    } else {
                        MediaView nativeAdMediaView = new MediaView(holder.context);
                        view = nativeAdMediaView;
                        holder.mediaViewRef = new WeakReference<>(nativeAdMediaView);
                    }
                    break;
            }
        } catch (Throwable th) {
            // Any failure, including building the MediaView, returns null instead of throwing.
            view = null;
        }
        return view;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getVideoWidth() {
        return holder.adData.getPictureWidth();
    }

    @Override
    public int getWidth() {
        return holder.adData.getPictureWidth();
    }

    @Override
    public void pauseAppDownload() {
        holder.adData.pauseAppDownload();
    }

    @Override
    public void pauseVideo() {
        holder.adData.pauseVideo();
    }

    @Override
    public void registerViewForInteraction(MediaNativeView mediaNativeView) {
        MediaView videoView;
        if (mediaNativeView != null) {
            ViewGroup adContainer = mediaNativeView.getAdContainer();
            List clickViews = mediaNativeView.getClickViews();
            List customViews = mediaNativeView.getCustomViews();
            FrameLayout.LayoutParams params = mediaNativeView.getParams();
            // Custom views are appended to the click-view list, so they reach bindAdToView in both
            // lists; this changes the list that mediaNativeView returned.
            if (customViews != null && !customViews.isEmpty()) {
                clickViews.addAll(customViews);
            }
            try {
                // The ad container is detached from any current parent first, because a view that
                // already has a parent cannot be added to another ViewGroup.
                if (adContainer.getParent() != null) {
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
                mediaNativeView.removeAllViews();
                // -1 is MATCH_PARENT, so the NativeAdContainer fills mediaNativeView and the
                // caller's container fills the NativeAdContainer.
                FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(-1, -1);
                NativeAdContainer container = new NativeAdContainer(adContainer.getContext());
                container.addView(adContainer, matchParams);
                mediaNativeView.addView(container);
                // When the caller supplies no params, a 0 by 0 FrameLayout.LayoutParams is passed
                // to bindAdToView in their place.
                FrameLayout.LayoutParams logoParams = params == null ? new FrameLayout.LayoutParams(0, 0) : params;
                holder.adData.bindAdToView(adContainer.getContext(), container, logoParams, clickViews, customViews);
            } catch (Throwable th) {
            }
            // Binding failures above are swallowed, so the video binding below still runs.
            try {
                if (holder.mediaViewRef != null && holder.mediaViewRef.get() != null) {
                    videoView = (MediaView) holder.mediaViewRef.get();
                } else {
                    videoView = null;
                }
            } catch (Throwable th) {
                videoView = null;
            }
            if (videoView != null) {
                NativeUnifiedADData adData = holder.adData;
                // A missing VideoOption is created with defaults and stored on the holder, so
                // later calls share the same one.
                if (holder.videoOption == null) {
                    holder.videoOption = new VideoOption();
                }
                // Copies each setting of the plugin's VideoOption onto the SDK's own VideoOption
                // builder, one field at a time; a setting added to one class needs a matching line
                // here.
                com.qq.e.ads.cfg.VideoOption.Builder builder = new com.qq.e.ads.cfg.VideoOption.Builder();
                builder.setAutoPlayPolicy(holder.videoOption.getAutoPlayPolicy());
                builder.setAutoPlayMuted(holder.videoOption.isAutoPlayMuted());
                builder.setDetailPageMuted(holder.videoOption.isDetailPageMuted());
                builder.setNeedCoverImage(holder.videoOption.isNeedCoverImage());
                builder.setNeedProgressBar(holder.videoOption.isNeedProgressBar());
                builder.setEnableDetailPage(holder.videoOption.isEnableDetailPage());
                builder.setEnableUserControl(holder.videoOption.isEnableUserControl());
                // GdtMediaListener is given the holder, so media events report through the same
                // shared state.
                adData.bindMediaView(videoView, builder.build(), new GdtMediaListener(holder));
            }
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void resumeAppDownload() {
        holder.adData.resumeAppDownload();
    }

    @Override
    public void resumeVideo() {
        holder.adData.resumeVideo();
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {
        // The option is stored only; registerViewForInteraction reads it when it binds the
        // MediaView.
        holder.videoOption = videoOption;
    }

    @Override
    public void startVideo() {
        holder.adData.startVideo();
    }

    @Override
    public void stopVideo() {
        holder.adData.stopVideo();
    }
}
