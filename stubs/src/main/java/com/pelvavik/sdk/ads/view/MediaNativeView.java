// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The host's frame for a native ad: the ad container plus the views that take clicks. */
public class MediaNativeView extends FrameLayout {
    private final ViewGroup adContainer;
    private final List<View> clickViews = new ArrayList<View>();
    private final List<View> customViews = new ArrayList<View>();
    private FrameLayout.LayoutParams params;

    public MediaNativeView(Context context, View adContainer, List<View> clickViews) {
        super(context);
        this.adContainer = (ViewGroup) adContainer;
        if (clickViews != null) {
            this.clickViews.addAll(clickViews);
        }
    }

    public MediaNativeView(Context context, View adContainer, ViewGroup clickArea) {
        super(context);
        this.adContainer = (ViewGroup) adContainer;
        if (clickArea != null) {
            this.clickViews.add(clickArea);
        }
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public List<View> getClickViews() {
        return clickViews;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public FrameLayout.LayoutParams getParams() {
        return params;
    }
}
