package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

// Template type 5 of AdHelper.loadAd, drawn as the banner's card.
public class AdLoaderFactory extends BannerLoader {

    public AdLoaderFactory(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context, jsonObject, callback);
    }
}
