/*
 * Base for models that turn themselves into a JSONObject, expose a tag and take raw data through
 * setData.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONObject;

public abstract class JsonModel {

    // Puts the value unless the key is empty; errors are ignored.
    public static void putIfNotEmpty(JSONObject obj, String key, Object value) {
        // TextUtils.isEmpty also treats a null key as empty. A JSONException, for example from a
        // NaN value, is swallowed.
        try {
            if (!TextUtils.isEmpty(key)) {
                obj.put(key, value);
            }
        } catch (Exception ignored) {}
    }

    public abstract JSONObject toJson();

    public abstract String getTag();

    public abstract void setData(@Nullable Object rawData);

}
