package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;

// Follows a native card's media: the loader hands it the view it drew into; attaching shows it.
public class AdRenderer implements AdRenderable {
    public final AdConfig slotConfig;
    public final AdInfo adInfo;
    public View mediaView;

    public AdRenderer(AdConfig slotConfig, AdInfo adInfo) {
        this.slotConfig = slotConfig;
        this.adInfo = adInfo;
    }

    @Override
    public void render(ViewGroup viewGroup) {
        this.mediaView = viewGroup;
    }

    public void attachPlayer() {
        if (this.mediaView != null) {
            this.mediaView.setVisibility(View.VISIBLE);
        }
    }

    public void onViewAttached() {
        attachPlayer();
    }
}
