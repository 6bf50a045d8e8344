package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The config repository. The common config (comm) feeds every model but AdConfigData, which is
 * the waterfall of one position (getAd, cached under cacheTag and the posId).
 */
public class ConfigSource {
    public String configKey = "comm";
    public String cacheTag = "aw";
    public final Map<String, LockedResource> resources = new HashMap<>();
    public final Map<DownloadListener, Class> listeners = new HashMap<>();

    public String keyOf(Class type) {
        return type == AdConfigData.class ? cacheTag : type.getName();
    }

    public synchronized LockedResource getConfig(String key, @Nullable JSONObject params) {
        String posId = "";
        if (params != null && params.optJSONObject("pos") != null) {
            posId = params.optJSONObject("pos").optString("posId");
        }
        LockedResource resource = resources.get(key + posId);
        try {
            if (resource == null && cacheTag.equals(key)) {
                resource = new PosConfig(posId, new CachedConfigStore(cacheTag));
            } else if (resource == null) {
                Class type = configKey.equals(key) ? RemoteConfig.class : Class.forName(key);
                resource = new CommonConfig(type, new CachedConfigStore(configKey));
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        resources.put(key + posId, resource);
        return resource;
    }

    /**
     * The cached model of that type, or null when nothing was cached yet.
     */
    @Nullable
    public BaseAd3 getConfig(@Nullable JSONObject params, Class type, boolean refresh) {
        try {
            return getConfig(keyOf(type), params).createAdapter();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Posts the request, caches the answer, then hands the model of that type to the listener.
     */
    public void fetch(@Nullable JSONObject params, Class type, @Nullable DownloadListener listener) {
        String key = keyOf(type);
        ConfigFetchTask2 task = new ConfigFetchTask2(this, key, params, listener);
        JsonCallback callback = cacheTag.equals(key)
                ? new AdConfigRefreshCallback(this, params, task)
                : new ConfigRefreshCallback(this, params, task);
        TaskQueue.instance.enqueue(new JsonCallbackAdapter(callback, params));
    }

    public void applyConfig(@Nullable JSONObject params, Object result, String key) {
        LockedResource resource = getConfig(key, params);
        if (resource != null) {
            resource.parseAndSave(result);
        }
        if (configKey.equals(key)) {
            for (Map.Entry<DownloadListener, Class> entry : listeners.entrySet()) {
                entry.getKey().onInfo(getConfig(params, entry.getValue(), false));
            }
        }
    }

    /**
     * The listener gets the model of that type each time a new common config is applied.
     */
    public void registerConfigListener(@Nullable JSONObject params, Class type, DownloadListener listener) {
        listeners.put(listener, type);
    }

    /**
     * Keeps the content of each config item the back end handed (none when its answer did not
     * parse) under its path, in the cache of its type.
     */
    public void saveConfigs(Context context, @Nullable List<AdInfoHolder> items) {
        if (items != null) {
            for (AdInfoHolder item : items) {
                ConfigCache.INSTANCE.write(String.valueOf(item.type), item.path, item.content);
            }
        }
    }
}
