/*
 * Fetches one config by key from a ConfigSource and reports the outcome both as a cfg_cf_get event
 * and to an optional DownloadListener. A found resource becomes an adapter passed to onInfo. A
 * null resource sends error code 3 and CONFIG_ASYNC_REFRESH_FAILED to the listener. An exception
 * is reported with code 4 in the event only, and the listener is not called. notifyEmptyConfig is
 * a separate path that sends CONFIG_ASYNC_CONFIG_EMPTY.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

public class ConfigFetchTask2 {
    public final ConfigSource configSource;
    public final String configKey;
    public final JSONObject params;
    public final DownloadListener callback;

    public ConfigFetchTask2(ConfigSource configSource, String configKey, JSONObject params,
        DownloadListener callback) {
        this.configSource = configSource;
        this.configKey = configKey;
        this.params = params;
        this.callback = callback;
    }

    public void notifyEmptyConfig() {
        DownloadListener listener1 = this.callback;
        if (listener1 != null) {
            AdErrorCode error = AdErrorCode.CONFIG_ASYNC_CONFIG_EMPTY;
            listener1.onError(error.code, error.message);
        }
    }

    public void fetchConfig() {
        try {
            LockedResource resource = this.configSource.getConfig(this.configKey, this.params);
            if (resource != null) {
                EventReporter2.report("cfg_cf_get",
                        new EventParamsBuilder("cfg_cf_get_return_success").put("config_type", resource.getKey()).params);
                // If createAdapter or onInfo throws, the success event has already gone out and a
                // code 4 fail event follows it.
                BaseAd3 adapter = resource.createAdapter();
                if (this.callback != null) {
                    this.callback.onInfo(adapter);
                }
            } else {
                EventReporter2.report("cfg_cf_get",
                        new EventParamsBuilder("cfg_cf_get_return_fail").put("config_type", "").put("error_code", "3").put("error_msg", this.configKey).params);
                DownloadListener listener = this.callback;
                if (listener != null) {
                    AdErrorCode error = AdErrorCode.CONFIG_ASYNC_REFRESH_FAILED;
                    listener.onError(error.code, error.message);
                }
            }
        } catch (Exception e) {
            // The key and the exception text are joined with no separator; for example, key cfgA
            // and message timeout give cfgAtimeout.
            EventReporter2.report("cfg_cf_get",
                    new EventParamsBuilder("cfg_cf_get_return_fail").put("config_type", "").put("error_code", "4").put("error_msg", this.configKey + e.getMessage()).params);
        }
    }
}
