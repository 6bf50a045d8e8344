package com.pelvavik.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigData extends BaseAd3 {
    public int adCount;
    public int adWidth;
    public int adHeight;
    public String title;
    public String subtitle;
    public int status;
    public long startTime;
    public long endTime;
    public int priority;
    public int weight;
    public JSONArray tagList;
    public long expireTime;
    public JSONArray extraList;
    public String url;
    public int renderType;
    public int retryCount;
    public int maxSize;
    public double ratio;
    public int timeout;

    public AdConfigData(JSONObject jSONObject, String str) {
    }
}
