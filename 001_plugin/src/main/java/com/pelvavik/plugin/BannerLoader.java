package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

// Template type 2 of AdHelper.loadAd, drawn and reported as the template loader does.
public class BannerLoader extends TemplateAdProvider {

    public BannerLoader(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context, jsonObject, callback);
    }
}
