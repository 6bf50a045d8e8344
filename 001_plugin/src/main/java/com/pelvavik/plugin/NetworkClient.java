/*
 * HTTP client contract: setup with a context and config; plain or JSON posts answered through an
 * AdCallback.
 */
package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

public interface NetworkClient {
    void init(Context context, InitHelper sourceConfig);

    void post(String targetHost, AdCallback callback);

    void postJson(String targetHost, JSONObject json, AdCallback callback);
}
