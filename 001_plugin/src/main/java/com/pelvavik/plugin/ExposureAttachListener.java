package com.pelvavik.plugin;

import android.view.View;

/**
 * Reports a banner's exposure once its view is attached to a window.
 */
public class ExposureAttachListener implements View.OnAttachStateChangeListener {
    public final TrackedAdProxy owner;

    public ExposureAttachListener(TrackedAdProxy owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        owner.reportExposure();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
