/*
 * Adapts an AdLoadCallback2 result into a success call on the listener of a LoaderListenerPair.
 */
package com.pelvavik.plugin;

public class AdCloseCallbackAdapter implements AdLoadCallback2 {
    public final LoaderListenerPair bridge;

    public AdCloseCallbackAdapter(LoaderListenerPair pair) {
        this.bridge = pair;
    }

    /**
     * The flag is ignored, so every callback reports success with the pair's loader, even when it
     * is false.
     */
    public void onCallback(boolean success) {
        this.bridge.listener.onSuccess(this.bridge.loader);
    }
}
