/*
 * Adds a RelativeLayout that fills the given container and then schedules a ViewCollectTask for
 * this renderer and that layout through ActivityUtils.runWithView on the container.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class RelativeLayoutRenderer extends ViewCollectCallback {
    public RelativeLayoutRenderer(AdInfo data) {
        super(data);
    }

    @Override
    public void render(ViewGroup containerView) {
        RelativeLayout layout = new RelativeLayout(containerView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The layout is attached before the task is scheduled, so the task receives a view that is
        // already in the container.
        containerView.addView(layout, params);
        ActivityUtils.runWithView(containerView, new ViewCollectTask(this, layout));
    }
}
