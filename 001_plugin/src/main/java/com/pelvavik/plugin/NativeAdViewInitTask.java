package com.pelvavik.plugin;

import android.view.View;

import java.util.List;

/**
 * Draws a NativeAdView: its size, then each material's view (whose clicks go through the
 * material's host view), then its own overlays; then tells the loader it shows.
 */
public class NativeAdViewInitTask implements Runnable {

    public final NativeAdView container;

    public NativeAdViewInitTask(NativeAdView container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (container.getChildViewCount() == 0) {
            container.callback.onLoadFailed();
            return;
        }
        container.render();
        for (Object child : container.getChildViews()) {
            final BaseView view = (BaseView) child;
            view.realWidth = container.getRealWidth();
            view.realHeight = container.getRealHeight();
            container.addView(view);
            view.renderCallback = new RenderCallback() {
                @Override
                public void onRendered(View rootContent, List<View> clickViews) {
                    view.getAdCommonMaterial().bindContainer(view, clickViews);
                }
            };
            new RenderTask(view).run();
        }
        container.onDestroy();
        container.callback.onAdShow();
    }
}
