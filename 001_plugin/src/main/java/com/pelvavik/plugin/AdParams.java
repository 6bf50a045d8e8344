package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One ad material as the plug-in's own templates draw it: texts, images, video, the app's
 * disclosure info, and the host view its clicks go through.
 */
public interface AdParams {
    void bindContainer(ViewGroup customBody, List<View> clickableViews);

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    Bitmap getAdLogo();

    int getWidth();

    int getHeight();

    View getVideoView();

    String getVideoUrl();

    // The video's cover, where the material has one
    default String getCoverUrl() {
        return null;
    }

    String getButtonText();

    String getDeveloperName2();

    String getAppName2();

    String getIcpNumber2();

    String getPermissionsUrl2();

    String getAppPackageSize2();

    String getPrivacyUrl2();

    String getDescriptionUrl2();

    String getPermissionsInfo2();

    String getAppVersion2();

    // The listener hears each new button label
    void setListener(AdItemListener listener);
}
