package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.BannerAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

/**
 * BannerAd 监听器
 */
public interface BannerAdListener extends AdViewErrorListener, BannerAd.AdInteractionListener {
}
