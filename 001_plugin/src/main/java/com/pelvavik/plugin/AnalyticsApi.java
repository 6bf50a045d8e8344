/*
 * Lets callers set the analytics server URL and switch debug mode.
 */
package com.pelvavik.plugin;

public interface AnalyticsApi {
    void setServerUrl(String serverUrl);

    void setDebugMode(boolean debug);
}
