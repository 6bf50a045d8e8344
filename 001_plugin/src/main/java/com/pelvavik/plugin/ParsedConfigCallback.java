/*
 * Parses a JSON string result into at most one default config item, passes it to the config source
 * for saving, and then forwards the untouched raw result to the next callback. Errors skip saving
 * and go straight to the next callback.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ParsedConfigCallback implements AdCallback {
    public final ConfigSource loader;
    public final Context context;
    public final AdCallback next;

    public ParsedConfigCallback(ConfigSource loader, Context context, AdCallback next) {
        this.loader = loader;
        this.context = context;
        this.next = next;
    }

    @Override
    public void onSuccess(Object object) {
        ArrayList<AdInfoHolder> result = null;
        // The result is cast to String, so a different object type throws ClassCastException here,
        // outside every try.
        String raw = (String) object;
        try {
            JSONObject json = new JSONObject(raw);
            AdInfoHolder info = null;
            try {
                // All of these keys must be present, status included even though its value is
                // unused; any missing key throws, the exception is swallowed and no item is built.
                int version = json.getInt("version");
                String path = json.getString("path");
                String content = json.getString("");
                json.getInt("status");
                // The item is built only when version is positive and both path and content are
                // non-empty; for example, version 0 yields no item.
                if (version > 0 && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(content)) {
                    info = new DefaultConfigItem();
                    info.path = path;
                    info.content = content;
                }
            } catch (Exception ignored) {
            }
            if (info != null) {
                // The item is tagged with type 100 before it is placed in the list.
                info.type = 100;
                result = new ArrayList<>();
                result.add(info);
            }
        } catch (Exception ignored) {
        }
        // Saving runs even when parsing failed, and in that case the list passed is null.
        loader.saveConfigs(context, result);
        // The next callback receives the raw string whether or not any item was saved.
        if (next != null) {
            next.onSuccess(raw);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (next != null) {
            next.onError(code, message);
        }
    }
}
