/*
 * Single listener type that combines the reward video interaction callbacks with the view error
 * callbacks.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.RewardVideoAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

public interface RewardAdListener2 extends AdViewErrorListener, RewardVideoAd.AdInteractionListener {
}
