/*
 * Handles the result of a common-config refresh. It reports success or failure under the
 * cfg_cf_get event, then tells the optional fetch task either to continue fetching or that the
 * config is empty.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public class ConfigRefreshCallback implements JsonCallback {
    public final ConfigSource target;
    public final JSONObject configJson;
    public final ConfigFetchTask2 listener;

    public ConfigRefreshCallback(ConfigSource target, JSONObject configJson, ConfigFetchTask2 listener) {
        this.target = target;
        this.configJson = configJson;
        this.listener = listener;
    }

    @Override
    public void onResult(@Nullable Object result) {
        // A null result is the only failure signal. Any non-null object is merged into the config
        // and counts as success.
        if (result != null) {
            EventParamsBuilder rawConfig = (new EventParamsBuilder("cfg_cf_get_refresh_success")).put("config_api_type", "comm");
            EventReporter2.report("cfg_cf_get", rawConfig.params);
            ConfigSource commonConfig = this.target;
            // The merge runs before fetchConfig, so the listener starts from the refreshed values.
            commonConfig.applyConfig(this.configJson, result, commonConfig.configKey);
            ConfigFetchTask2 listener = this.listener;
            if (listener != null) {
                listener.fetchConfig();
            }
        } else {
            EventParamsBuilder builder = (new EventParamsBuilder("cfg_cf_get_refresh_fail")).put("config_api_type", "comm");
            EventReporter2.report("cfg_cf_get", builder.params);
            ConfigFetchTask2 listener = this.listener;
            if (listener != null) {
                listener.notifyEmptyConfig();
            }
        }
    }
}
