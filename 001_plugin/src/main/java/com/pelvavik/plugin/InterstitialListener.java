package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.InterstitialAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

/**
 * 描述：插屏广告样式的监听器
 */
public interface InterstitialListener extends AdViewErrorListener, InterstitialAd.AdInteractionListener {
}
