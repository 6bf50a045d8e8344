/*
 * Adapts an ActionButtonAd to the AdParams interface. Every getter reads from source.nativeAd, and
 * the ones ending in 2 read from its getAppMiitInfo. They return null, or 0 for width and height,
 * when either object is missing. bindContainer swaps the caller's layout for a MediaNativeView at
 * the same position and registers that view with the native ad. setListener stores the listener on
 * the source through a ListenerHolder.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.List;

public class NativeAdWrapper implements AdParams {

    public final ActionButtonAd source;

    public NativeAdWrapper(ActionButtonAd buttonAd) {
        this.source = buttonAd;
    }

    @Override
    public void bindContainer(ViewGroup customBody, List<View> clickableViews) {
        // Nothing happens when customBody has no parent: no view is swapped and nothing is
        // registered with the native ad.
        if (customBody.getParent() != null) {
            // The new view receives customBody and the clickable views, then takes customBody's
            // place in the parent.
            MediaNativeView pgNativeView = new MediaNativeView(source.context, customBody, clickableViews);
            ViewGroup backBody = (ViewGroup) customBody.getParent();
            ViewGroup.LayoutParams layoutParams = customBody.getLayoutParams();
            // Finds customBody's index so the replacement keeps its sibling order; as the third
            // child, for example, the new view goes in at index 2. The search always succeeds,
            // because backBody is customBody's parent.
            int count = backBody.getChildCount();
            int index = 0;
            for (int i = 0; i < count; i++) {
                View childAt = backBody.getChildAt(i);
                if (childAt == customBody) {
                    index = i;
                    break;
                }
            }
            // customBody is removed first, and the new view reuses its layout params, so it takes
            // the same size and place.
            backBody.removeView(customBody);
            backBody.addView(pgNativeView, index, layoutParams);
            // Registration is skipped when there is no native ad, but by then the view swap has
            // already happened.
            if (source.nativeAd != null) {
                source.nativeAd.registerViewForInteraction(pgNativeView);
            }
        }
    }

    @Override
    public String getDeveloperName2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getDeveloperName() : null;
    }

    @Override
    public String getIconUrl() {
        return source.nativeAd != null ? source.nativeAd.getIconUrl() : null;
    }

    @Override
    public String getAppName2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getAppName() : null;
    }

    @Override
    public String getIcpNumber2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getIcpNumber() : null;
    }

    @Override
    public String getImageUrl() {
        return source.nativeAd != null ? source.nativeAd.getImageUrl() : null;
    }

    @Override
    public Bitmap getAdLogo() {
        return source.nativeAd != null ? source.nativeAd.getAdLogo() : null;
    }

    @Override
    public String getPermissionsUrl2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getPermissionsUrl() : null;
    }

    @Override
    public String getAppPackageSize2() {
        // The package size becomes a String by concatenation, whatever its numeric type.
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getAppPackageSize() + "" : null;
    }

    @Override
    public int getWidth() {
        return source.nativeAd != null ? source.nativeAd.getWidth() : 0;
    }

    @Override
    public String getTitle() {
        return source.nativeAd != null ? source.nativeAd.getTitle() : null;
    }

    @Override
    public View getVideoView() {
        return source.nativeAd != null ? source.nativeAd.getVideoView() : null;
    }

    @Override
    public String getPrivacyUrl2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getPrivacyUrl() : null;
    }

    @Override
    public String getDescriptionUrl2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getDescriptionUrl() : null;
    }

    @Override
    public String getVideoUrl() {
        return source.nativeAd != null ? source.nativeAd.getVideoUrl() : null;
    }

    @Override
    public String getButtonText() {
        return source.nativeAd != null ? source.nativeAd.getButtonText() : null;
    }

    @Override
    public String getPermissionsInfo2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getPermissionsInfo() : null;
    }

    @Override
    public int getHeight() {
        return source.nativeAd != null ? source.nativeAd.getHeight() : 0;
    }

    @Override
    public String getAppVersion2() {
        return source.nativeAd != null && source.nativeAd.getAppMiitInfo() != null ? source.nativeAd.getAppMiitInfo().getAppVersion() : null;
    }

    @Override
    public String getDescription() {
        return source.nativeAd != null ? source.nativeAd.getDesc() : null;
    }

    @Override
    public void setListener(AdItemListener listener) {
        // The listener is stored on source.textCallback inside a ListenerHolder that also gets
        // this wrapper. A later call replaces the earlier one.
        source.textCallback = new ListenerHolder(this, listener);
    }
}
