/*
 * Combines the ad view error callbacks and the full-screen video interaction callbacks into one
 * listener type.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.FullScreenVideoAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

public interface FeedAdListener extends AdViewErrorListener, FullScreenVideoAd.AdInteractionListener {
}
