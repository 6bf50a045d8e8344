package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * A cached config that takes an answer with the request it came for, and gives the config for
 * one request (itself when it does not differ by request).
 */
public interface ConfigProvider {
    void loadConfig(@Nullable JSONObject extraInfo, @Nullable Object rawData);

    LockedResource attachTo(@Nullable JSONObject extraInfo);
}
