package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * Caps of one position: daily requests, clicks, shows and rewards, the minimum request interval,
 * and the failure count with its cool-down. 0 means no cap.
 */
public class FrequencyRule extends BaseAd3 {
    public int requestLimit;
    public int clickLimit;
    public int showLimit;
    public int rewardLimit;
    public long duration;
    public int maxFailCount;
    public long cooldownMs;

    public FrequencyRule(JSONObject json, String key) {
        if (json != null) {
            requestLimit = json.optInt("requestLimit");
            clickLimit = json.optInt("clickLimit");
            showLimit = json.optInt("showLimit");
            rewardLimit = json.optInt("rewardLimit");
            duration = json.optLong("duration");
            maxFailCount = json.optInt("maxFailCount");
            cooldownMs = json.optLong("cooldownMs");
        }
    }
}
