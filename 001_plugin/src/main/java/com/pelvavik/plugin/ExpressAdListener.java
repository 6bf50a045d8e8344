/*
 * Joins the error, interaction and render callbacks of native express ads into one listener type.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.NativeExpressAd;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;

public interface ExpressAdListener extends AdViewErrorListener, NativeExpressAd.AdInteractionListener, NativeExpressAd.RenderListener {

}
