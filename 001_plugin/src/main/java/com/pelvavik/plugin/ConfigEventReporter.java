/*
 * Passes a config event and its parameters straight to EventReporter2.report.
 */
package com.pelvavik.plugin;

import java.util.Map;

public class ConfigEventReporter {
    public static void reportConfig(String eventName, Map params) {
        EventReporter2.report(eventName, params);
    }
}
