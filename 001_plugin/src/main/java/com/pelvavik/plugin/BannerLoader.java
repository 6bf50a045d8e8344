package com.pelvavik.plugin;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

// Template type 2 of AdHelper.loadAd: the plain template in a card, reported as the template loader does.
public class BannerLoader extends TemplateAdProvider {

    public BannerLoader(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context, jsonObject, callback);
    }

    @Override
    public BaseView createAdView(AdParams configExtra) {
        return new TemplateAdView(context, configExtra);
    }

    @Override
    public NativeAdView createNativeView(List list) {
        return new ContainerExpressView(context, this, list);
    }
}
