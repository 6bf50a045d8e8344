/*
 * Adapts a NativeAdData object to the ActionButtonAd interface. Price, interaction type and
 * placement come from the wrapped ad, and a bidding result becomes a win or loss notice on that
 * ad. Shown and clicked events are forwarded to listenerHolder. destroy sets the destroyed flag,
 * which makes isValid false, so a later showAd call does nothing.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.Map;

public class NativeAdWrapper5 extends ActionButtonAd implements NativeAdInteractionListener {

    public NativeAdData wrappedAd;
    public boolean destroyed;

    public NativeAdWrapper5(@NonNull Context context, @NonNull AdContext2 adContext,
                     @NonNull NativeAdData nativeAdData, AdConfig adConfig) {
        super(context, adContext);
        this.wrappedAd = nativeAdData;
    }

    @Override
    public void showAd(final Activity activity, final ViewGroup adContainer) {
        if (!isValid()) {
            return;
        }
        super.showAd(activity, adContainer);
    }

    @Override
    public String getPlacementId() {
        // Returns the package name from the wrapped ad's config as the placement id, or "" when
        // there is no config.
        return this.wrappedAd.getAdConfig() != null ? this.wrappedAd.getAdConfig().packageName : "";
    }

    @Override
    public void refresh() {
        // Creates the inner NativeAdWrapper4 only once; later calls keep the existing one.
        if (nativeAd == null) {
            nativeAd = new NativeAdWrapper4(this);
        }
    }

    @Override
    public boolean isValid() {
        return !destroyed && wrappedAd != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean result, Map adBidInfoMap) {
        // result is unboxed here, so a null result throws a NullPointerException.
        if (result) {
            wrappedAd.sendWinNotice(adBidInfoMap);
        } else {
            wrappedAd.sendLossNotice(adBidInfoMap);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        this.wrappedAd.destroy();
    }

    @Override
    public int getEcpm() {
        // Casts the price to int, which drops any fraction; for example, 12.9 gives 12.
        return (int) wrappedAd.getPrice();
    }

    @Override
    public void onAdShown(NativeAdData nativeAdData) {
        listenerHolder.onAdShow();
    }

    @Override
    public void onAdClicked(NativeAdData nativeAdData) {
        listenerHolder.onAdClicked();
    }

    @Override
    public int getInteractionType() {
        return this.wrappedAd.getInteractionType();

    }
}
