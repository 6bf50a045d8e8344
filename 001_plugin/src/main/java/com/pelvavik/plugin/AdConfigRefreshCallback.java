/*
 * Handles the result of an ad-config refresh. A non-null result is reported as a refresh success,
 * merged into the owner's config under the owner's cache tag, and then the listener is asked to
 * fetch config. A null result is reported as a refresh failure, and the listener is told the
 * config is empty.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * 广告配置刷新回调
 */
public class AdConfigRefreshCallback implements JsonCallback {
    public final ConfigSource owner;
    public final JSONObject config;
    public final ConfigFetchTask2 listener;

    public AdConfigRefreshCallback(ConfigSource owner, JSONObject config, ConfigFetchTask2 listener) {
        this.owner = owner;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onResult(@Nullable Object result) {
        if (result != null) {
            EventReporter2.report("cfg_cf_get", new EventParamsBuilder("cfg_cf_get_refresh_success")
                    .put("config_api_type", "getAd").params);

            owner.applyConfig(config, result, owner.cacheTag);

            if (listener != null) listener.fetchConfig();
        } else {
            EventReporter2.report("cfg_cf_get", new EventParamsBuilder("cfg_cf_get_refresh_fail")
                    .put("config_api_type", "getAd").params);

            if (listener != null) listener.notifyEmptyConfig();
        }
    }
}
