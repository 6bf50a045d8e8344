package com.pelvavik.plugin;

public class ListenerVisibilityForwarder implements AdLoadCallback2 {

    public final VisibilityTarget target;

    public ListenerVisibilityForwarder(VisibilityTarget videoTarget) {
        target = videoTarget;
    }

    /**
     * Passes each visibility change unchanged to the target.
     */
    @Override
    public void onCallback(boolean isVisible) {
        target.onVisibilityChanged(isVisible);
    }

}
