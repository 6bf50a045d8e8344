/*
 * Passes the load result flag straight to the DirectAdLoader target's onLoadResult.
 */
package com.pelvavik.plugin;

public class ViewVisibilityForwarder implements AdLoadCallback2 {

    public final DirectAdLoader target;

    public ViewVisibilityForwarder(DirectAdLoader directAdLoader) {
        super();
        target = directAdLoader;
    }

    @Override
    public void onCallback(boolean flag) {
        target.onLoadResult(flag);
    }

}
