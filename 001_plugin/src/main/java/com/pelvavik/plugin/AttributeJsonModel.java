package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The common config as text by key; "dataReport" holds the event allow lists.
 */
public class AttributeJsonModel extends BaseAd3 {
    public final Map attributes = new HashMap();

    public AttributeJsonModel(JSONObject jsonObject, String version) {
        // KeyValueConfigSource hands in no JSON and fills attributes itself.
        if (jsonObject == null) {
            return;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.put(key, String.valueOf(jsonObject.opt(key)));
        }
    }
}
