/*
 * Takes the view state listener but keeps nothing, and ignores every callback.
 */
package com.pelvavik.plugin;

public class NoOpVisibilityListener implements AdLoadCallback2 {

    public NoOpVisibilityListener(ViewStateListener viewstatelistener) {
        super();
    }

    @Override
    public void onCallback(boolean flag) {
    }

}
