package com.pelvavik.plugin;

// Lets a native ad's click go ahead only while the ad lives and its view is on screen.
public class ExposureListener implements AvailabilityCheck {
    public final BaseNativeAd owner;
    public final BaseAdView2 view;

    public ExposureListener(BaseNativeAd owner, BaseAdView2 view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean isAvailable() {
        return !this.owner.isDestroyed;
    }

    @Override
    public boolean isEnabled() {
        return this.view.isShown();
    }
}
