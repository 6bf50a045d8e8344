package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

// Template type 6 of AdHelper.loadAd, drawn and reported as the template loader does.
public class RewardLoader extends TemplateAdProvider {

    public RewardLoader(Context context, JSONObject jsonObject, AdViewCallbacks callback) {
        super(context, jsonObject, callback);
    }
}
