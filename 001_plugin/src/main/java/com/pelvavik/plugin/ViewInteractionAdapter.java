package com.pelvavik.plugin;

import java.util.List;

/**
 * DismissHandler linking an ad view to the native ad held by the owning ViewStateListener. dismiss
 * closes the controller reached through the render error reporter when one is set. onInteraction
 * binds the view and the given list to the native ad and sets a ToggleCallback and then a
 * ViewEnableCallback on it. A null view or a missing native ad makes onInteraction do nothing.
 */
public class ViewInteractionAdapter implements DismissHandler {
    public final ViewStateListener owner;

    public ViewInteractionAdapter(ViewStateListener viewStateListener) {
        this.owner = viewStateListener;
    }

    @Override
    public void dismiss() {
        RenderErrorReporter renderErrorReporter = this.owner.owner.reporter;
        if (renderErrorReporter != null) {
            renderErrorReporter.owner.controller.close();
        }
    }

    @Override
    public void onInteraction(BaseAdView2 baseAdView2, List list) {
        if (baseAdView2 != null && this.owner.owner.nativeAd != null) {
            this.owner.owner.nativeAd.bindViews(baseAdView2, list);
            this.owner.owner.nativeAd.setListener(new ToggleCallback(this, baseAdView2));
            this.owner.owner.nativeAd.setListener(new ViewEnableCallback(this, baseAdView2));
        }
    }
}
