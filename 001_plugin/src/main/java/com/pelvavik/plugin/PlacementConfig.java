package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The ADX caps of one placement: daily requests, shows and clicks, requests per window of
 * windowMinutes, the minimum seconds between requests, the cooldown in seconds, and how many
 * seconds the config stays fresh. The config is a JSON object keyed by placement id.
 */
public class PlacementConfig {
    public static final String KEY_DAILY_REQUEST = "dailyRequest";
    public static final String KEY_DAILY_SHOW = "dailyShow";
    public static final String KEY_DAILY_CLICK = "dailyClick";
    public static final String KEY_WINDOW_LIMIT = "windowLimit";
    public static final String KEY_WINDOW_MINUTES = "windowMinutes";
    public static final String KEY_MIN_INTERVAL = "minInterval";
    public static final String KEY_COOLDOWN = "cooldown";
    public static final String KEY_REFRESH = "refresh";

    public int dailyRequestLimit;
    public int dailyShowLimit;
    public int dailyClickLimit;
    public int windowLimit;
    public long windowMinutes;
    public long minInterval;
    public long cooldownSeconds;
    public long refreshInterval;

    public static Map<String, PlacementConfig> parse(String config) throws Exception {
        JSONObject json = new JSONObject(config);
        Map<String, PlacementConfig> result = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String placementId = keys.next();
            JSONObject item = json.optJSONObject(placementId);
            if (item == null) {
                continue;
            }
            PlacementConfig placement = new PlacementConfig();
            placement.dailyRequestLimit = item.optInt(KEY_DAILY_REQUEST);
            placement.dailyShowLimit = item.optInt(KEY_DAILY_SHOW);
            placement.dailyClickLimit = item.optInt(KEY_DAILY_CLICK);
            placement.windowLimit = item.optInt(KEY_WINDOW_LIMIT);
            placement.windowMinutes = item.optLong(KEY_WINDOW_MINUTES);
            placement.minInterval = item.optLong(KEY_MIN_INTERVAL);
            placement.cooldownSeconds = item.optLong(KEY_COOLDOWN);
            placement.refreshInterval = item.optLong(KEY_REFRESH);
            result.put(placementId, placement);
        }
        return result;
    }
}
