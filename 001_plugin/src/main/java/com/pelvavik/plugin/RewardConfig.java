/*
 * Reads maxCount, timeout, priority and expireTime from a JSON object. optInt and optLong give 0
 * for missing keys.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

public class RewardConfig extends BaseAd3 {

    public int maxCount;
    public int timeout;
    public int priority;
    public long expireTime;

    public RewardConfig(JSONObject jsonObject, String key) {
        maxCount = jsonObject.optInt("maxCount");
        timeout = jsonObject.optInt("timeout");
        priority = jsonObject.optInt("priority");
        expireTime = jsonObject.optLong("expireTime");
    }
}
