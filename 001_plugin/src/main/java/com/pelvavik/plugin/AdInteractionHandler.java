package com.pelvavik.plugin;

/**
 * Set on a NativeAdData so its shows and clicks reach the wrapper that renders it.
 */
public class AdInteractionHandler {
    public final NativeAdInteractionListener listener;

    public AdInteractionHandler(NativeAdInteractionListener listener) {
        this.listener = listener;
    }
}
