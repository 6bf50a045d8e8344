/*
 * Keeps the common config answer in the cached store under the key "comm" and turns it into a
 * model of the class given to the constructor. parseAndSave takes the write lock and checks that
 * the text parses as JSON. It then stores the text together with a new version stamp.
 * createAdapter takes the read lock and calls the model's (JSONObject, String) constructor with
 * the cached text and that stamp.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * The common config answer, read by one model class (RemoteConfig, RewardConfig...) through its
 * (JSONObject, String) constructor.
 */
public class CommonConfig extends LockedResource {
    public final Class type;
    public final CachedConfigStore configStore;

    public CommonConfig(Class type, CachedConfigStore configStore) {
        this.type = type;
        this.configStore = configStore;
        this.configVersion = configStore.prefs.getString("config_verfy_version", null);
    }

    @Override
    public void parseAndSave(@Nullable Object obj) {
        lock.writeLock().lock();
        try {
            if (obj instanceof String) {
                // The parsed object is thrown away; parsing only makes invalid text throw, so
                // nothing is saved and the old cache stays.
                new JSONObject(String.valueOf(obj));
                configVersion = String.valueOf(System.currentTimeMillis());
                configStore.saveConfig(getKey(), String.valueOf(obj));
                configStore.saveConfig("config_verfy_version", configVersion);
            }
        } catch (Exception e) {
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public BaseAd3 createAdapter() {
        lock.readLock().lock();
        try {
            String json = configStore.getCachedConfig().optString(getKey());
            if (json.length() == 0) {
                return null;
            }
            return (BaseAd3) type.getConstructor(JSONObject.class, String.class)
                    .newInstance(new JSONObject(json), configVersion);
        } catch (Exception e) {
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String getKey() {
        return "comm";
    }
}
