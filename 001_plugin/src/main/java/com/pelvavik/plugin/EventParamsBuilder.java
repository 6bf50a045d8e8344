/*
 * Collects event parameters in a map seeded with subEventName. put skips empty keys, throws on a
 * null key when isEmpty is called, and returns this so calls can be chained.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

public class EventParamsBuilder {
    public final Map params;

    public EventParamsBuilder(String subEventName) {
        params = new HashMap();
        params.put("subEventName", (Object) subEventName);
    }
    
    public EventParamsBuilder put(String str, Object obj) {
        if (!str.isEmpty()) {
            params.put(str, obj);
        }
        return this;
    }
}
