/*
 * Plain data holder for one ad placement's settings: ad count and size, display texts, a start and
 * end window, priority and weight, caching, retry, size and timeout limits, eCPM options,
 * reporting and render modes. Every field is public and is read and written directly with no
 * checks, so its range is whatever the filling code stores.
 */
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
    public long pushTs;
    public int ecpmMode;
    public int defaultEcpm;
    public JSONArray ecpmArray;
    public int reportMode;
    public int cacheMode;
    public int loadInterval;
    public int strategy;
    public String userStrategy;
    public String nativeScene;
    public int videoJsFlag;
    public int adVideoSwitch;
    public int bidType;

    /**
     * PosConfig fills the fields; the JSON keys it reads are given beside each in createAdapter.
     */
    public AdConfigData(JSONObject jSONObject, String str) {
    }
}
