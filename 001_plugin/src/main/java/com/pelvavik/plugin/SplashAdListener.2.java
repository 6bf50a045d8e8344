package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.DrawAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

public interface SplashAdListener extends AdViewErrorListener, DrawAd.AdInteractionListener, DrawAd.RenderListener, DrawAd.VideoListener {
}
