package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * Whether a click the tracker detected still reaches the host (common config key detectedClick,
 * on unless set false).
 */
public class ClickConfig extends BaseAd3 {

    public boolean enabled;

    public ClickConfig(JSONObject jsonObject, String key) {
        enabled = jsonObject.optBoolean("detectedClick", true);
    }
}
