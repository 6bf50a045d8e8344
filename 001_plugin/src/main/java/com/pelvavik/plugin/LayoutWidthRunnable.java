/*
 * When run, widens the host view's parent to match its own parent's width, then posts a
 * ViewRefreshRunnable on the view.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public class LayoutWidthRunnable implements Runnable {
    public final ImageLoadCallback host;

    public LayoutWidthRunnable(ImageLoadCallback target) {
        this.host = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        BaseAdView2 view = this.host.view;
        // Stretch the parent container to full width before refreshing the view.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                // -1 is MATCH_PARENT.
                layoutParams.width = -1;
                parent.setLayoutParams(layoutParams);
            }
        } catch (Throwable e) {
        }
        view.post(new ViewRefreshRunnable(view));
    }
}
