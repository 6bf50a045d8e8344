package com.pelvavik.plugin;

import java.util.List;

// Draws over an ad's media; the views it places there are kept, or null when none could be made.
public abstract class ViewCollectCallback implements AdRenderable {
    public final AdInfo adInfo;
    public List collectedViews;

    public ViewCollectCallback(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void onViewsCollected(List views) {
        this.collectedViews = views;
    }
}
