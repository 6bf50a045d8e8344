package com.pelvavik.plugin;

import android.content.Context;

// Prepares an own native ad's card: preloads its media, then builds the card its layout style names.
public class AdNetworkLoader {
    public final Context context;
    public final NativeAdData nativeAd;
    public final DimensionInfo adConfig;

    public AdNetworkLoader(Context context, NativeAdData nativeAd, DimensionInfo adConfig) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.adConfig = adConfig;
    }

    public void setCallback(AdLoadCallback2 callback) {
        AdLoader2 preloader = new AdLoader2(this.context);
        preloader.adSlot = this.nativeAd.getAdConfig();
        preloader.callback = callback;
        preloader.loadAd(true);
    }

    // Style 1 is the large card, 2 the app card, any other the image card.
    public BaseAdView2 build() {
        int style = this.nativeAd.getAdConfig().getLayoutStyle();
        if (style == 1) {
            return new CardAdView(this.context, this.nativeAd, this.adConfig, 1.0f);
        }
        if (style == 2) {
            return new NativeAdCardView(this.context, this.nativeAd, this.adConfig, 1.0f);
        }
        return new ImageAdView(this.context, this.nativeAd, this.adConfig);
    }
}
