/*
 * Exposes a Baidu native ad response through the host's native ad interface. Most getters read
 * straight from the wrapped NativeResponseAd's response. The button text is cached on the wrapper,
 * the progress comes from the wrapper itself, and the download status is translated by
 * NativeResponseAd.toActionFlag. Video size, video view and playback controls are not backed here:
 * they return 0 or null, or do nothing. registerViewForInteraction moves the ad container into the
 * host view and hands the click views to Baidu, with a listener bound to the same wrapper.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.pelvavik.sdk.ads.bean.VideoOption;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;
import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.List;
import java.util.Map;

public class BaiduNativeAdData implements NativeAdImpl {

    public final NativeResponseAd nativeAd;

    public BaiduNativeAdData(NativeResponseAd nativeResponseAd) {
        this.nativeAd = nativeResponseAd;
    }

    @Override
    public Bitmap getAdLogo() {
        return AdLogoLoader.getLogo(AdPlatformType.TYPE_BAIDU, null);
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {

    }

    @Override
    public NativeADAppMiitInfo getAppMiitInfo() {
        return new BaiduAppMiitInfo(this);
    }

    @Override
    public String getButtonText() {
        // The text is fetched from the response only while the cached text is empty, then kept on
        // the wrapper for later calls.
        if(TextUtils.isEmpty(nativeAd.buttonText)) {
            nativeAd.buttonText = nativeAd.nativeResponse.getActButtonString();
        }
        return nativeAd.getButtonText();
    }

    @Override
    public Map getExtraInfo() {
        return null;
    }

    @Override
    public int getCreativeType() {
        NativeResponse response = this.nativeAd.nativeResponse;
        // Video wins over images: 2 for a video material, else 1 when the single image URL is set,
        // else 0. A response with only multi-picture URLs still gives 0.
        if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            return 2;
        }
        if (!((response.getImageUrl() == null) || response.getImageUrl().isEmpty())) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public View getVideoView() {
        return null;
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void startVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void resume() {

    }

    @Override
    public String getDesc() {
        return nativeAd.nativeResponse.getDesc();
    }

    @Override
    public int getDownloadStatus() {
        int i = nativeAd.nativeResponse.getDownloadStatus();
        return NativeResponseAd.toActionFlag(nativeAd, i);
    }

    @Override
    public int getDuration() {
        return nativeAd.nativeResponse.getDuration();
    }

    @Override
    public int getHeight() {
        return nativeAd.nativeResponse.getMainPicHeight();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.nativeResponse.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        // Falls back to the first multi-picture URL when the main image URL is null or empty; if
        // both are missing, the result stays as the response returned it.
        String result = nativeAd.nativeResponse.getImageUrl();
        if (TextUtils.isEmpty(result)) {
            List<String> urls = nativeAd.nativeResponse.getMultiPicUrls();
            if (urls != null && !urls.isEmpty()) {
                result = urls.get(0);
            }
        }
        return result;
    }

    @Override
    public List getImageUrls() {
        return nativeAd.nativeResponse.getMultiPicUrls();
    }

    @Override
    public int getProgress() {
        // Read from the wrapper's own progress field, not from the response.
        return nativeAd.progress;
    }

    @Override
    public String getTitle() {
        return nativeAd.nativeResponse.getTitle();
    }

    @Override
    public String getVideoUrl() {
        return nativeAd.nativeResponse.getVideoUrl();
    }

    @Override
    public int getWidth() {
        return nativeAd.nativeResponse.getMainPicWidth();
    }

    @Override
    public void pauseAppDownload() {
        nativeAd.nativeResponse.pauseAppDownload();
    }

    @Override
    public void registerViewForInteraction(MediaNativeView mediaNativeView) {
        if (mediaNativeView != null) {
            NativeResponseAd ad = this.nativeAd;
            ViewGroup adContainer = mediaNativeView.getAdContainer();
            List clickViews = mediaNativeView.getClickViews();
            List customViews = mediaNativeView.getCustomViews();
            mediaNativeView.getParams();
            // Custom views are appended to the list returned by getClickViews, so that list itself
            // grows and Baidu receives them both as click views and as custom views.
            if (customViews != null && !customViews.isEmpty()) {
                clickViews.addAll(customViews);
            }
            // 广告容器需先从原父布局中移除
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
            // The host view is cleared and the container re-added to fill it (-1 is MATCH_PARENT
            // for both sides), so registering again still leaves a single container.
            mediaNativeView.removeAllViews();
            mediaNativeView.addView(adContainer, new FrameLayout.LayoutParams(-1, -1));
            ad.nativeResponse.registerViewForInteraction(mediaNativeView, clickViews, customViews,
                    new BaiduInteractionListener(ad));
        }
    }

    @Override
    public void resumeAppDownload() {
        nativeAd.nativeResponse.resumeAppDownload();
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }
}
