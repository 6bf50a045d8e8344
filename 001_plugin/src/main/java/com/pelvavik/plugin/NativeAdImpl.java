package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.view.View;

import com.pelvavik.sdk.ads.bean.VideoOption;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;
import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.List;
import java.util.Map;

/**
 * A network's native (feed) ad material as the plug-in hands it on: texts, images, video and app
 * download controls, and the host's view registered for clicks.
 */
public interface NativeAdImpl {
    void registerViewForInteraction(MediaNativeView view);

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getAdLogoUrl();

    Bitmap getAdLogo();

    String getImageUrl();

    List getImageUrls();

    int getCreativeType();

    int getWidth();

    int getHeight();

    String getButtonText();

    NativeADAppMiitInfo getAppMiitInfo();

    Map getExtraInfo();

    String getHtmlSnippet();

    void setVideoOption(VideoOption videoOption);

    View getVideoView();

    String getVideoUrl();

    int getVideoWidth();

    int getVideoHeight();

    int getDuration();

    int getProgress();

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    void resume();

    int getDownloadStatus();

    void pauseAppDownload();

    void resumeAppDownload();
}
