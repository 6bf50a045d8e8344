/*
 * Keeps string key/value configuration parsed from a JSON array of objects with key and value
 * fields, guarded by the read/write lock inherited from LockedResource. The constructor seeds the
 * map from ConfigCache and reports an init event. Later data arrives through parseAndSave or
 * loadConfig, and createAdapter hands out a copy of the current map.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyValueConfigSource extends LockedResource implements ConfigProvider {

    public final HashMap<String, String> cacheMap = new HashMap<>();

    public String cacheValue = null;

    @Override
    public String getKey() {
        return "";
    }

    /**
     * Reports error_code 0 when the cache is empty and 1 when reading it throws. A parse error
     * inside loadConfig is swallowed there, so it still reports success.
     */
    public KeyValueConfigSource() {
        try {
            cacheValue = ConfigCache.INSTANCE.read("", "", "");
            if (!TextUtils.isEmpty(cacheValue)) {
                loadConfig(null, cacheValue);

                Map<String, String> reportMap = new HashMap<>();
                reportMap.put("subEventName", "cfg_cf_init_cache_success");
                reportMap.put("config_type", "");
                EventReporter2.report("cfg_cf_init", reportMap);
            } else {

                Map<String, String> errMap = new HashMap<>();
                errMap.put("subEventName", "cfg_cf_init_cache_fail");
                errMap.put("config_type", "");
                errMap.put("error_code", "0");
                errMap.put("error_msg", "no cache");
                EventReporter2.report("cfg_cf_init", errMap);
            }
        } catch (Exception ex) {

            Map<String, String> errMap = new HashMap<>();
            errMap.put("subEventName", "cfg_cf_init_cache_fail");
            errMap.put("config_type", "");
            errMap.put("error_code", "1");
            errMap.put("error_msg", ex.getMessage());
            EventReporter2.report("cfg_cf_init", errMap);

        }
    }

    @Override
    public void parseAndSave(@Nullable Object obj) {
        loadConfig(null, obj);
    }

    @Override
    public void loadConfig(@Nullable JSONObject extraInfo, @Nullable Object rawData) {
        lock.writeLock().lock();
        try {
            // Only String input is parsed. Any other type, including null, leaves the map and the
            // cache unchanged.
            if (rawData instanceof String) {
                JSONArray array = new JSONArray(String.valueOf(rawData));
                // Entries are merged into the existing map, which is never cleared, so keys
                // missing from new data keep their old values and a repeated key keeps its last
                // value. For example,
                // [{"key":"a","value":"1"},{"value":"2"},{"key":"a","value":"3"}] leaves a=3 and
                // skips the entry without a key.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    String key = json.optString("key");
                    String value = json.optString("value");
                    if (!TextUtils.isEmpty(key)) {
                        cacheMap.put(key, value);
                    }
                }
                // Reached only when the whole array parsed. A malformed string leaves its earlier
                // entries in the map but does not replace the stored or persisted text.
                cacheValue = String.valueOf(rawData);
                ConfigCache.INSTANCE.write("", "", cacheValue);
            }
        } catch (Exception ignored) {
        } finally {
            lock.writeLock().unlock();
        }
    }

    @NonNull
    @Override
    public BaseAd3 createAdapter() {
        lock.readLock().lock();
        try {
            // Built under the read lock so the copy never sees a half-applied loadConfig.
            AttributeJsonModel adapter = new AttributeJsonModel(null, configVersion);
            adapter.attributes.putAll(cacheMap);
            TextUtils.isEmpty(cacheValue);
            return adapter;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public LockedResource attachTo(@Nullable JSONObject extraInfo) {
        return this;
    }

}
