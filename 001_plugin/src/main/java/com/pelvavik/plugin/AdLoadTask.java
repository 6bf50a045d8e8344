/*
 * Prepares shared state before each ad load and then starts the load. It makes sure a SlotState
 * exists for the slot's code id. It loads stored price records into the shared PriceCache once,
 * resets every frequency strategy when the date changes, and reports AD_LOADED. Once per date it
 * starts a RemoteConfig fetch, and finally it hands the request and listener to
 * GlobalCache.cache.load. All of this state sits in static holders, so each step is a
 * check-then-set on values that other loads also touch.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLoadTask implements Runnable {
    public final AdLoader request;
    public final AdListener listener;

    public AdLoadTask(AdLoader request, AdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdLoader loader = this.request;
        SlotStateRegistry registry = SlotStateHolder.instance;
        String slotId = loader.request.slot.getCodeId();
        // Creates the per-slot state only on the first load of a code id; later loads keep the
        // existing one.
        if (registry.states.get(slotId) == null) {
            SlotState state = new SlotState();
            registry.states.put(slotId, state);
        }

        // load the stored price records once
        PriceCache priceCache = PriceCacheHolder.instance;
        // Double-checked: the unlocked read skips the lock once loading is done, and the locked
        // re-read stops a thread that waited on the lock from parsing again. Here dirty set to
        // true means the records were loaded.
        if (!priceCache.dirty) {
            priceCache.writeLock.lock();
            try {
                if (!priceCache.dirty) {
                    // If parsing throws partway, records already added stay in priceMap and dirty
                    // stays false. A later run then parses again and overwrites them by codeId.
                    String json = CacheStore.instance.getString("cache_pr", "pr_key", "");
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String codeId = jsonObject.optString("codeId");
                        double historyMaxPrice = jsonObject.optDouble("historyMaxPrice");
                        long expireTime = jsonObject.optLong("expireTime");
                        boolean failPrice = jsonObject.optBoolean("isFailPrice", false);
                        PriceRecord record = new PriceRecord();
                        record.historyMaxPrice = historyMaxPrice;
                        record.expireTime = expireTime;
                        record.codeId = codeId;
                        record.isFailPrice = failPrice;
                        priceCache.priceMap.put(codeId, record);
                    }
                    priceCache.dirty = true;
                }
            } catch (Exception e) {
                e.getMessage();
            } finally {
                priceCache.writeLock.unlock();
            }
        }

        // reset the frequency strategies when the day has changed
        LimitController frequencyManager = AdFrequencyHolder.frequencyManager;
        // Locking the manager makes the date compare, the name update and the resets one step.
        // name holds the last date seen, so the resets run only on the first load of each new
        // date.
        synchronized (frequencyManager) {
            String today = AdUtils.formatDate(System.currentTimeMillis());
            if (!today.equals(frequencyManager.name)) {
                frequencyManager.name = today;
                for (FrequencyStrategy strategy : (Collection<FrequencyStrategy>) frequencyManager.limiters.values()) {
                    strategy.reset();
                }
            }
        }

        SdkContext.instance.notifyAdEvent(AdEventType.AD_LOADED);

        // The same once-per-date pattern for remote config. AppSettings.text is updated before the
        // fetch is issued.
        if (!AppSettings.text.equals(AdUtils.formatDate(System.currentTimeMillis()))) {
            AppSettings.text = AdUtils.formatDate(System.currentTimeMillis());
            ServiceHolder3.instance.fetch(null, RemoteConfig.class, new ConfigLoadCallback());
        }
        // Runs last, so slot state, price records and frequency counters are ready when the load
        // begins.
        GlobalCache.cache.load(request.request, listener);
    }
}
