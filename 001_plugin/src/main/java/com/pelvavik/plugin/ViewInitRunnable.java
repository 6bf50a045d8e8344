/*
 * Runnable that finishes setting up an AdViewController. When an ad loader is present, it asks it
 * to load the controller's slot into the web view. It then attaches the web view and loading
 * layout through the display listener, applies margins and hides the progress bar. Any failure in
 * the first block ends the run, and later failures are swallowed.
 */
package com.pelvavik.plugin;

import android.graphics.Rect;

public class ViewInitRunnable implements Runnable {
    public final AdViewHolder holder;

    public ViewInitRunnable(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        AdDisplayListener displayListener;
        LifeCycleLayout webView;
        TouchDispatchLayout loadingLayout;
        try {
            AdViewController presenter = this.holder.owner;
            if (presenter.adLoader != null) {
                presenter.adLoader.load(presenter.controller.adSlot, presenter.webView);
            }
            AdViewController viewController = this.holder.owner;
            displayListener = viewController.listener;
            webView = viewController.webView;
            loadingLayout = viewController.loadingLayout;
        } catch (Throwable th) {
            return;
        }
        // This cast sits outside both try blocks, so a listener of another type throws out of run.
        // A null listener passes the cast and then fails inside the try.
        AdDisplayController adDisplay = (AdDisplayController) displayListener;
        try {
            adDisplay.attachToContainer(webView, loadingLayout);
            Rect rect = new Rect();
            int margin = ActivityUtils.dpToPx(this.holder.owner.activity, 12.0f);
            // The margins are 12dp on the left, right and bottom, and zero on top.
            rect.left = margin;
            rect.top = 0;
            rect.right = margin;
            rect.bottom = margin;
            AdViewController viewController2 = this.holder.owner;
            ActivityUtils.applyMargins(viewController2.webView, viewController2.adModel, ActivityUtils.dpToPx(viewController2.activity, 39.0f), rect);
            if (this.holder.owner.progressBar != null) {
                // 8 is View.GONE, so the progress bar stops taking space once the content is
                // attached.
                this.holder.owner.progressBar.setVisibility(8);
            }
        } catch (Throwable th) {}
    }
}
