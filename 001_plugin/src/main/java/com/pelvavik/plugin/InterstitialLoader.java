/*
 * Builds views for an interstitial ad according to a layout type read from config, and relays view
 * events to AdViewCallbacks. The same type value drives both factories: 1000, 1002 or 1999 each
 * select a matching native view and content view. When the key is absent the type defaults to
 * 1002, and any other value makes both factories return null.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import org.json.JSONObject;

public class InterstitialLoader extends AdViewParams {
    public final int adType;
    public final AdViewCallbacks listener;

    public InterstitialLoader(Context ctx, JSONObject config, AdViewCallbacks listener) {
        super(ctx);
        this.adType = config.optInt(EncodedStrings.layoutTypeKey, 1002);
        this.listener = listener;
    }

    public NativeAdView createNativeView(List ads) {

        switch (this.adType) {
            case 1000:
                return new FrameContainerAdView(this.context, this, ads);
            case 1002:
                return new BannerContentView(this.context, this, ads);
            case 1999:
                return new ExpressContentView(this.context, this, ads);
            default:
                return null;
        }
    }

    /**
     * With a null listener, each event below is silently dropped.
     */
    public void onClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }

    }

    public void onLoadFailed() {
        if (this.listener != null) {
            // Resource load failures are reported with a fixed code and message.
            this.listener.onAdError(9203, "加载广告资源失败");
        }

    }

    public void onViewCreated(FrameLayout contentView) {
        // The content view must be an AdOverlayView, otherwise the cast throws.
        AdOverlayView view = (AdOverlayView) contentView;
        if (this.listener != null) {
            this.listener.onAdViewReady(view);
        }

    }

    public BaseView createAdView(AdParams params) {
        switch (this.adType) {
            case 1000:
                return new FrameSplashView(this.context, params);
            case 1002:
                return new CardNativeView(this.context, params);
            case 1999:
                return new ExpressSplashView(this.context, params);
            default:
                return null;
        }
    }

    /**
     * A show event is reported to the listener as onRewardVerified.
     */
    public void onAdShow() {
        if (this.listener != null) {
            this.listener.onRewardVerified();
        }
    }
}
