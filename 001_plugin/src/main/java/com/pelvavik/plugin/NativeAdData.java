/*
 * The contract for one loaded native ad. It covers the creative content (title, description, icon
 * and image URLs, sizes), view binding and listener hooks, video playback control, app download
 * control, and price with win and loss notices, with release inherited from Destroyable.
 * BaseNativeAd calls bindViews, setListener and destroy on it.
 */
package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface NativeAdData extends Destroyable {
    double getPrice();
    void bindViews(ViewGroup root, List list);
    void bindViews(ViewGroup root, List view2, List view3);
    void setListener(AvailabilityCheck availabilityCheck);
    AdInfo getAdConfig();
    String getButtonText();
    int getDownloadStatus();
    int getDuration();
    void setListener(AdInteractionHandler handler);
    int getCreativeType();
    int getInteractionType();
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImageUrl();
    List getImageUrls();
    int getWidth();
    int getHeight();
    View getVideoView();
    int getVideoWidth();
    int getVideoHeight();
    void setVideoConfig(VideoConfig videoConfig);
    void startVideo();
    void pauseVideo();
    void resumeVideo();
    void stopVideo();
    int getProgress();
    void pauseAppDownload();
    void resumeAppDownload();
    Map getExtraInfo();
    void sendWinNotice(Map map);
    void sendLossNotice(Map map);
}
