/*
 * Responds to clicks on, and detachment of, a view owned by an AdViewController. Both paths cast
 * the controller's listener to AdDisplayController, so any other listener type throws a
 * ClassCastException. A click stores a weak reference to the display config in the state holder
 * and registers the ad with that holder in DownloadRegistry. Detachment deactivates the presenter
 * and unregisters the same pair.
 */
package com.pelvavik.plugin;

import android.view.View;

import java.lang.ref.WeakReference;

public class ButtonClickHandler implements TargetCallback {
    public final AdViewController owner;

    public ButtonClickHandler(AdViewController adViewController) {
        this.owner = adViewController;
    }

    @Override
    public void onClick(View view) {
        AdDisplayListener adEventReporter = this.owner.listener;
        if (adEventReporter != null) {
            AdDisplayController adDisplayController = (AdDisplayController) adEventReporter;
            if (adDisplayController.stateHolder != null) {
                // The weak reference lets the config be garbage-collected even while the registry
                // keeps the state holder.
                adDisplayController.stateHolder.viewRef = new WeakReference<>(adDisplayController.adConfig);
                DownloadRegistry.INSTANCE.register(adDisplayController.adInfo, adDisplayController.stateHolder);
            }
        }
    }

    @Override
    public void onViewDetached(View view) {
        AdDisplayListener adEventReporter = this.owner.listener;
        if (adEventReporter != null) {
            AdDisplayController adDisplayController = (AdDisplayController) adEventReporter;
            if (adDisplayController.adPresenter != null) {
                adDisplayController.adPresenter.setActive(false);
            }
            if (adDisplayController.stateHolder != null) {
                DownloadRegistry.INSTANCE.unregister(adDisplayController.adInfo, adDisplayController.stateHolder);
            }
        }
    }
}
