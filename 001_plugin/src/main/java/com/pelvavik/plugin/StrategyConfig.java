package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * How a self-served ad is shown and clicked: the strategy id and click-tracking switch sent with
 * every tracking event, the confirm dialogs before a download or a deep link, and the reward
 * countdown in seconds (extraId).
 */
public class StrategyConfig {
    public String straId = "";
    public boolean optcEnabled;
    public int popEnabled;
    public int popMode;
    public int cancelable;
    public int extraId = 30;
    public int sLevel;
    public int sdLevel;
    public int enabled;
    public int skipPercent;
    public boolean consumed;

    // The back end's strategy for an ad, under the fields' own names; a field it lacks keeps its default.
    public static StrategyConfig parse(JSONObject json) {
        StrategyConfig config = new StrategyConfig();
        if (json != null) {
            config.straId = json.optString("straId", config.straId);
            config.optcEnabled = json.optBoolean("optcEnabled", config.optcEnabled);
            config.popEnabled = json.optInt("popEnabled", config.popEnabled);
            config.popMode = json.optInt("popMode", config.popMode);
            config.cancelable = json.optInt("cancelable", config.cancelable);
            config.extraId = json.optInt("extraId", config.extraId);
            config.sLevel = json.optInt("sLevel", config.sLevel);
            config.sdLevel = json.optInt("sdLevel", config.sdLevel);
            config.enabled = json.optInt("enabled", config.enabled);
            config.skipPercent = json.optInt("skipPercent", config.skipPercent);
        }
        return config;
    }
}
