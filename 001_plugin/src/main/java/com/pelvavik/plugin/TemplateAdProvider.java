package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * The template type comes from the JSON, default 4002. Only 4002 produces views; any other type
 * makes both factories return null.
 */
public class TemplateAdProvider extends ExpressViewFactory {

    public final int templateType;
    public final AdViewCallbacks callback;

    public TemplateAdProvider(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context);
        this.templateType = jsonObject.optInt(EncodedStrings.TEMPLATE_TYPE, 4002);
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        // A null callback drops every event.
        if (callback != null) {
            callback.onRewardVerified();
        }
    }

    @Override
    public void onViewCreated(FrameLayout view) {
        // view must be an AbstractAdCardView, or the cast throws.
        AbstractAdCardView adView = (AbstractAdCardView) view;
        if (callback != null) {
            callback.onAdViewReady(adView);
        }
    }

    @Override
    public void onAdClick() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onLoadFailed() {
        if (callback != null) {
            // Load failures are reported with code 9203.
            callback.onAdError(9203, "加载广告资源失败");
        }
    }

    @Override
    public BaseView createAdView(AdParams configExtra) {
        return templateType == 4002 ? new TemplateAdView(context, configExtra) : null;
    }

    @Override
    public NativeAdView createNativeView(List list) {
        return templateType == 4002 ? new ContainerExpressView(context, this, list) : null;
    }

}
