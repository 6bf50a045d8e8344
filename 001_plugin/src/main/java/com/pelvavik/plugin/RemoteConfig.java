/*
 * Configuration object built from JSON. The constructor reads only settingArray, tagArray and
 * platformArray, and each is null when absent or not an array.
 */
package com.pelvavik.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfig extends BaseAd3 {

    public boolean enabled;
    public long duration;
    public JSONArray blacklist;
    public JSONArray settingArray;
    public JSONArray rules;
    public JSONArray tagArray;
    public JSONArray platformArray;

    public RemoteConfig(JSONObject json, String key) {
        settingArray = json.optJSONArray("settingArray");
        tagArray = json.optJSONArray("tagArray");
        platformArray = json.optJSONArray("platformArray");
    }
}
