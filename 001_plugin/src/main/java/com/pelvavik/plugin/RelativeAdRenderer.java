/*
 * Adds a full-size RelativeLayout to the target group, then runs ViewCollectTask on it after
 * layout; each render call adds another layout.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class RelativeAdRenderer extends ViewCollectCallback {
    public RelativeAdRenderer(AdInfo adMaterial) {
        super(adMaterial);
    }

    @Override
    public void render(ViewGroup viewGroup) {
        RelativeLayout relativeLayout = new RelativeLayout(viewGroup.getContext());
        viewGroup.addView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
        AdUtils.runOnLayout(viewGroup, new ViewCollectTask(this, relativeLayout));
    }
}
