/*
 * Keeps an in-memory map of string values and a map of boolean flags, both guarded by one
 * read-write lock. putAndPersist saves the value map as a JSON array of id, value and day-stamp
 * entries, handing it to a background task. loadPersisted rebuilds the map from stored entries
 * stamped with today's formatted time, so reads see persisted data only after it runs. Clearing a
 * flag blanks its stored value. Subclasses supply getStorageKey, which names the storage slot.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PersistentCache {
    public final HashMap cacheMap = new HashMap();
    public final HashMap flagMap = new HashMap();
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
    public final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

    /**
     * Missing keys yield an empty string, so callers cannot tell an absent entry from one stored
     * as empty.
     */
    public String getCachedString(String name) {
        readLock.lock();
        try {
            if (!cacheMap.containsKey(name)) return "";
            else return (String) cacheMap.get(name);
        } catch (Exception e) {
            getStorageKey();
        } finally {
            readLock.unlock();
        }
        return "";
    }

    public void setFlag(String name, boolean flag) {
        writeLock.lock();
        try {
            flagMap.put(name, flag);
            // Clearing a flag also overwrites a non-empty value for the same name with an empty
            // string and persists it. This runs under the write lock; removeKey then takes the
            // read lock, which ReentrantReadWriteLock allows for the thread that owns the write
            // lock.
            if (!flag) removeKey(name);
        } catch (Exception e) {
            getStorageKey();
        } finally {
            writeLock.unlock();
        }
    }

    public boolean isFlagSet(String name) {
        readLock.lock();
        try {
            // Only a stored true counts; absent or false flags return false.
            Boolean flag = (Boolean) flagMap.get(name);
            if (flag != null && flag) return true;
        } catch (Exception e) {
            getStorageKey();
        } finally {
            readLock.unlock();
        }
        return false;
    }

    public void putAndPersist(String name, String data) {
        writeLock.lock();
        try {
            cacheMap.put(name, data);
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) cacheMap.entrySet()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Entries with an empty id are skipped. Each saved entry is stamped with the
                    // current formatted time, not the time it was put.
                    if (!((String) entry.getKey()).isEmpty()) {
                        jsonObject.put("id", entry.getKey());
                        jsonObject.put("value", entry.getValue());
                        jsonObject.put("time", ActivityUtils.formatTime(System.currentTimeMillis()));
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                }
            }
            getStorageKey();
            Executor executor = AppExecutors.getExecutor();
            CacheLimitTask task = new CacheLimitTask(this, jsonArray);
            // The executor is cast to DelegatingExecutor, and when its delegate is null the
            // persist task is never scheduled. Persisting is asynchronous, so the stored copy can
            // lag behind the map.
            DelegatingExecutor delegatingExecutor = (DelegatingExecutor) executor;
            Executor delegate = delegatingExecutor.delegate;
            if (delegate != null) {
                delegate.execute(new DelegatingTask(delegatingExecutor, task));
            }
        } catch (Exception e) {
            getStorageKey();
        } finally {
            writeLock.unlock();
        }
    }

    public void loadPersisted() {
        writeLock.lock();
        try {
            // The map is cleared first, so entries that are not stamped today disappear from
            // memory as well as being skipped.
            cacheMap.clear();
            JSONArray jsonArray;
            try {
                // Data is read from the cache_lim store under the subclass's storage key,
                // defaulting to an empty array; unparseable JSON leaves the map empty.
                String arrayString = CacheStore.instance.getString("cache_lim", getStorageKey(), "[]");
                getStorageKey();
                jsonArray = new JSONArray(arrayString);
            } catch (JSONException e1) {
                getStorageKey();
                jsonArray = null;
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Only entries saved today are kept
                    if (jsonObject.optString("time").equals(ActivityUtils.formatTime(System.currentTimeMillis()))) {
                        cacheMap.put(jsonObject.optString("id"), jsonObject.optString("value"));
                    }
                }
            }
            getStorageKey();
        } catch (Exception e) {
            getStorageKey();
        } finally {
            writeLock.unlock();
        }
    }

    public final void removeKey(String key) {
        readLock.lock();
        try {
            String value = (String) cacheMap.get(key);
            if (value != null && !value.isEmpty()) putAndPersist(key, "");
        } catch (Exception e) {
            getStorageKey();
        } finally {
            readLock.unlock();
        }
    }

    public abstract String getStorageKey();
}
