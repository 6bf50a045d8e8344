package com.pelvavik.plugin;

/**
 * What a native ad's data reports to the wrapper that renders it (through AdInteractionHandler).
 */
public interface NativeAdInteractionListener {
    void onAdShown(NativeAdData nativeAdData);

    void onAdClicked(NativeAdData nativeAdData);
}
