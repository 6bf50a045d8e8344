/*
 * Runnable that looks for an ad view inside a layout and passes the callback a one-item list when
 * one is found, or null when none is found or the search throws.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ViewCollectTask implements Runnable {
    public final ViewCollectCallback callback;
    public final RelativeLayout parent;

    public ViewCollectTask(ViewCollectCallback renderer, RelativeLayout layout) {
        this.callback = renderer;
        this.parent = layout;
    }

    /**
     * The layout's context is read before the try, so a null layout throws before the callback
     * runs. After that point, the finally block delivers the result even when the search fails.
     */
    @Override
    public void run() {
        ViewCollectCallback collectCallback = this.callback;
        RelativeLayout layout = this.parent;
        Context context = layout.getContext();
        ArrayList list = null;
        try {
            View view = ActivityUtils.findAdView(context, layout);
            if (view != null) {
                list = new ArrayList();
                list.add(view);
            }
        } catch (Exception e) {
        } finally {
            collectCallback.onViewsCollected(list);
        }
    }
}
