/*
 * Callback contract reporting an ad event's failure or success, each carrying a map of extra data.
 */
package com.pelvavik.plugin;

import java.util.Map;

public interface AdEventListener {
    void onFailure(Map<String, Object> extra);

    void onSuccess(Map<String, Object> extra);
}
