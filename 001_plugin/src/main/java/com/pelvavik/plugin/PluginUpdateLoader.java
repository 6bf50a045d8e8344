package com.pelvavik.plugin;

import android.text.TextUtils;

/**
 * Where the current plug-in can be fetched (url and md5, from the back end's config): load tells
 * the callback whether it knows them for the key.
 */
public class PluginUpdateLoader {
    public final String key;
    public final String url;
    public final String md5;

    public PluginUpdateLoader(String key, String url, String md5) {
        this.key = key;
        this.url = url;
        this.md5 = md5;
    }

    public void load(String key, PluginLoadCallback callback) {
        if (TextUtils.equals(this.key, key) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5)) {
            callback.success();
        } else {
            callback.fail(-1, key);
        }
    }
}
