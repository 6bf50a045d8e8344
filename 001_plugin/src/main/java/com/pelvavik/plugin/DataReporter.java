package com.pelvavik.plugin;

import java.util.Map;

import org.json.JSONObject;

/**
 * Takes the plug-in's events (AdSdkHelper.dispatcher).
 */
public interface DataReporter {
    void report(String eventName, String action, JSONObject data, Map params, String extra);
}
