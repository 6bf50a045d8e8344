package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

// Template type 6 of AdHelper.loadAd, drawn as the banner's card.
public class RewardLoader extends BannerLoader {

    public RewardLoader(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context, jsonObject, callback);
    }
}
