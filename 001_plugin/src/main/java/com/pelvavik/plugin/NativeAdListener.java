/*
 * Combines ad view error callbacks and splash ad interaction callbacks into one listener type.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.SplashAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

public interface NativeAdListener extends AdViewErrorListener, SplashAd.AdInteractionListener {
}
