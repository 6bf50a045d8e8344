package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

// Template type 5 of AdHelper.loadAd, drawn and reported as the template loader does.
public class AdLoaderFactory extends TemplateAdProvider {

    public AdLoaderFactory(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context, jsonObject, callback);
    }
}
