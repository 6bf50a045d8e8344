/*
 * One type that joins view error reporting with the DrawAd interaction, render and video
 * listeners.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.DrawAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

public interface DrawAdListener2 extends AdViewErrorListener, DrawAd.AdInteractionListener, DrawAd.RenderListener, DrawAd.VideoListener {
}
