/*
 * Passes the load result flag straight to the BaseAdView2 target's onLoadResult.
 */
package com.pelvavik.plugin;

public class ListenerVisibilityForwarder implements AdLoadCallback2 {

    public final BaseAdView2 target;

    public ListenerVisibilityForwarder(BaseAdView2 videoTarget) {
        target = videoTarget;
    }

    @Override
    public void onCallback(boolean isVisible) {
        target.onLoadResult(isVisible);
    }

}
