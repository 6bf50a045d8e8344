/*
 * Keeps a price record per code id and writes the whole map as a JSON array to CacheStore under
 * "cache_pr"/"pr_key" after each save. expireMap gives each id's lifetime in milliseconds; an id
 * without an entry gets lifetime 0. The write lock is reentrant, which lets updatePrice call
 * savePrice, and savePrice call persist, while it is already held.
 */
package com.pelvavik.plugin;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceCache {
    public final HashMap priceMap = new HashMap();
    public final HashMap expireMap = new HashMap();
    public boolean dirty = false;
    public final Lock readLock = new ReentrantLock();
    public final Lock writeLock = new ReentrantLock();

    public final void savePrice(String str, double d, PriceRecord priceRecord) {
        this.writeLock.lock();
        try {
            // expireTime is the id's lifetime plus now. With no lifetime the record expires at
            // once, so the next updatePrice always replaces it.
            priceRecord.expireTime = (this.expireMap.containsKey(str) && this.expireMap.get(str) != null ? ((Long) this.expireMap.get(str)).longValue() : 0L) + System.currentTimeMillis();
            priceRecord.codeId = str;
            priceRecord.isFailPrice = false;
            priceRecord.historyMaxPrice = d;
            this.priceMap.put(str, priceRecord);
            persist();
        } catch (Exception ignored) {
        } finally {
            this.writeLock.unlock();
        }
    }

    public final void persist() {
        this.writeLock.lock();
        try {
            // Every save rewrites the full array, not just the changed record.
            JSONArray jSONArray = new JSONArray();
            Collection<PriceRecord> values = this.priceMap.values();
            for (PriceRecord priceRecord : values) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("historyMaxPrice", priceRecord.historyMaxPrice);
                jSONObject.put("expireTime", priceRecord.expireTime);
                jSONObject.put("codeId", priceRecord.codeId);
                jSONObject.put("isFailPrice", priceRecord.isFailPrice);
                jSONArray.put(jSONObject);
            }
            CacheStore value = CacheStore.instance;
            value.put("cache_pr", "pr_key", jSONArray.toString());
        } catch (Exception ignored) {
        } finally {
            this.writeLock.unlock();
        }
    }

    // Keeps the highest unexpired price for each code id.
    public void updatePrice(String str, double d) {
        this.writeLock.lock();
        try {
            PriceRecord priceRecord = (PriceRecord) this.priceMap.get(str);
            if (priceRecord == null) {
                priceRecord = new PriceRecord();
                this.priceMap.put(str, priceRecord);
            } else if (priceRecord.expireTime > System.currentTimeMillis() && priceRecord.historyMaxPrice >= d) {
                return;
            }
            savePrice(str, d, priceRecord);
        } catch (Exception ignored) {
        } finally {
            this.writeLock.unlock();
        }
    }
}
