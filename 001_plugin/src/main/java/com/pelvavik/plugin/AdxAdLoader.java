/*
 * Loads ADX placement configuration and gates ad loads with per-placement frequency limits.
 * Configuration comes from two maps: cacheConfigMap is parsed from the JSON string persisted under
 * "api_i_init", and configMap comes from the latest network response and is preferred when
 * present. loadAd first asks isAllowed whether a limit blocks the placement and answers the
 * callback. It then calls retryLoad, which, while the configuration is older than ttlSec, queues a
 * WrappedCallback and starts a request through requestConfig. onConfigResponse stores and parses
 * the reply and updates lastReqSec and ttlSec, then flushCallbacks or onConfigFailed drain
 * pendingCallbacks and pendingMap. Counters and timestamps live in the lazily created
 * AdFrequencyStore.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Overrides the request hooks buildRequestBody, onConfigResponse, onConfigFailed and onException,
 * and starts requests through the inherited sendRequest.
 */
public class AdxAdLoader extends HttpRequester {

    /**
     * Placements parsed from the persisted configuration string; load(boolean) fills it only while
     * it is null or empty, so a newer stored string does not replace an existing map.
     */
    public Map<String, PlacementConfig> cacheConfigMap;
    /**
     * Placements from the most recent network response; set to null whenever a response cannot be
     * parsed, after which lookups fall back to cacheConfigMap.
     */
    public Map<String, PlacementConfig> configMap;
    /**
     * Seconds a response stays fresh for isConfigFresh; 600 by default, replaced by the first
     * placement's refreshInterval when that is positive.
     */
    public long     ttlSec      = 10 * 60L;
    /**
     * Epoch seconds of the last response, successful or not; the initial 0 keeps the configuration
     * stale until the first response arrives.
     */
    public long     lastReqSec  = 0L;
    /**
     * Code of the limit that last made isAllowed block: 1 window, 2 daily requests, 3 daily shows,
     * 4 daily clicks, 5 minimum interval, 6 cooldown. It is not reset when nothing blocks.
     */
    public int      reason      = 0;
    /**
     * Number of configuration requests retryLoad may start for one callback while the
     * configuration is stale.
     */
    public int      maxRetries  = 3;

    /**
     * Retry count per callback; load(Context, ...) seeds it with 0, and a callback missing from
     * the map is treated as already at maxRetries.
     */
    public Map<InitCallback, Integer>   retries   = new ConcurrentHashMap<>();
    /**
     * Callbacks waiting for a configuration response, each wrapped once and reused across retries;
     * drained by flushCallbacks or onConfigFailed.
     */
    public Map<InitCallback, WrappedCallback> pendingMap = new ConcurrentHashMap<>();
    public String             appId;
    /**
     * Guards the double-checked creation of cache in ensureCache.
     */
    public final Object lock      = new Object();
    /**
     * volatile so the double-checked creation in ensureCache publishes a fully built store to
     * other threads.
     */
    public volatile AdFrequencyStore cache;

    @Override
    public void onCacheMiss(int code) {
        // Uses the shared TimedAdBase; running is set before the task is submitted, so later calls
        // skip scheduling for as long as it stays set.
        TimedAdBase base = ConnectionFactory.jsonEncoder;
        if (!base.running) {
            base.running = true;
            TaskExecutors.networkExecutor().execute(new ConfigRefreshTask(base));
        }
    }

    /**
     * Starts another configuration request for this callback while the configuration is stale, up
     * to maxRetries per callback; when it is fresh, it only drops the callback's retry count and
     * pending wrapper. Example with maxRetries 3 after load seeded 0: calls move the count 0→1,
     * 1→2 and 2→3, each one requesting; the fourth call finds 3, removes the entry and returns
     * without requesting.
     */
    public final void retryLoad(String placementId, InitCallback callback) {
        if (!isConfigFresh()) {
            // Starting from maxRetries makes a callback with no entry stop at the check below.
            int current = maxRetries;
            if (retries.containsKey(callback)) {
                current = retries.get(callback);
            }
            if (current >= maxRetries) {
                if (retries.containsKey(callback)) {
                    retries.remove(callback);
                }
                return;
            }
            retries.put(callback, ++current);
            pendingCallbacks.size();

            WrappedCallback wrapper;
            if (pendingMap.containsKey(callback)) {
                wrapper = pendingMap.get(callback);
            } else {
                wrapper = new WrappedCallback(this, placementId, callback);
            }
            // Putting the same wrapper back keeps one wrapper per callback, so a single response
            // completes it once.
            pendingMap.put(callback, wrapper);
            // Does nothing if a request is already in flight; the queued wrapper is then answered
            // by that request's response.
            requestConfig();
        } else {
            if (retries.containsKey(callback)) {
                retries.remove(callback);
            }
            if (pendingMap.containsKey(callback)) {
                pendingMap.remove(callback);
            }
        }
    }

    // Returns true when a frequency limit blocks the placement; reason records which limit.
    public final boolean isAllowed(String placementId) {
        boolean has = false;
        // With no network configuration, load(false) may parse the persisted string into
        // cacheConfigMap or start a request. If no cached map exists afterwards, has is set to
        // true only to reach the both-null check below, which returns false.
        if (configMap == null) {
            load(false);
            if (cacheConfigMap != null) {
                has = cacheConfigMap.containsKey(placementId);
            } else {
                has = true;
            }
        } else {
            // A present configMap is the only source; a placement missing from it is not looked up
            // in cacheConfigMap.
            if (configMap.containsKey(placementId)) {
                has = true;
            }
        }

        // An unknown placement leaves has false and is not blocked.
        if (has) {
            if (configMap == null && cacheConfigMap == null) {
                return false;
            }
            PlacementConfig obj;
            if (configMap != null) {
                obj = configMap.get(placementId);
            } else {
                obj = cacheConfigMap.get(placementId);
            }
            // Without a store no counters can be read, so nothing blocks. Limits are tested in the
            // order below and the first hit wins; a limit of 0 or less is off.
            if (cache != null) {
                if (obj.dailyRequestLimit > 0 && cache.isDailyRequestExceeded(placementId, obj.dailyRequestLimit)) {
                    reason = 2;
                    return true;
                }
                if (obj.dailyShowLimit > 0 && cache.isDailyShowExceeded(placementId, obj.dailyShowLimit)) {
                    reason = 3;
                    return true;
                }
                if (obj.dailyClickLimit > 0 && cache.isDailyClickExceeded(placementId, obj.dailyClickLimit)) {
                    reason = 4;
                    return true;
                }
                boolean windowExceeded;
                if (obj.windowLimit <= 0) {
                    windowExceeded = false;
                } else {
                    // A missing window length is written back into the shared config object as 30
                    // minutes, so later checks and the counter reset in loadAd use it too.
                    if (obj.windowMinutes <= 0) {
                        obj.windowMinutes = 30;
                    }
                    windowExceeded = cache.isHourlyLimitExceeded(placementId, obj.windowLimit, obj.windowMinutes);
                }
                if (windowExceeded) {
                    reason = 1;
                    return true;
                }
                if (obj.minInterval > 0 && cache.isIntervalNotElapsed(placementId, obj.minInterval)) {
                    reason = 5;
                    return true;
                }
                // Cooldown start in epoch seconds per placement. Example: cooldownSeconds 60,
                // stored 1000, now 1050: d is 50, not above 60, so reason becomes 6; at now 1061
                // the check passes.
                String winKey = "api_i_in_lt" + placementId;
                long lastTime = cache.getLong(winKey);
                boolean inCooldown = false;
                long d = 0;
                if (obj.cooldownSeconds > 0) {
                    d = System.currentTimeMillis() / 1000L - lastTime;
                    if (obj.cooldownSeconds > 0 && d <= obj.cooldownSeconds) {
                        inCooldown = true;
                    }
                }
                if (inCooldown) {
                    reason = 6;
                    return true;
                }
            }
            // Reaching here means no limit applied, so false is returned.
            has = false;
        }
        return has;
    }

    /**
     * Completes every waiting caller with success: first the plain pendingCallbacks, then each
     * WrappedCallback in pendingMap, removing entries as it goes. Runs under the class lock, which
     * load(Context, ...) and onConfigFailed also take; a Throwable from a callback ends the pass
     * and is swallowed.
     */
    public final void flushCallbacks() {
        try {
            synchronized (AdxAdLoader.class) {
                for (InitCallback cb : pendingCallbacks) {
                    if (cb != null) {
                        cb.success();
                    }
                }
                pendingCallbacks.clear();

                Iterator<Map.Entry<InitCallback, WrappedCallback>> it = pendingMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<InitCallback, WrappedCallback> entry = it.next();
                    WrappedCallback wrapper = entry.getValue();
                    wrapper.success();
                    it.remove();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Set while a configuration request is in flight; onConfigResponse and onConfigFailed clear
     * it.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);

    public final void requestConfig() {
        // compareAndSet lets only one caller start sendRequest until the flag is cleared.
        if (requesting.compareAndSet(false, true)) {
            sendRequest();
        }
    }

    public final void ensureCache() {
        if (cache == null) {
            synchronized (lock) {
                if (cache == null) {
                    // Created once; the cleanup task is queued on the disk executor right after
                    // creation.
                    cache = new AdFrequencyStore("_ly_sdk_ad_adx", 110);
                    TaskExecutors.diskExecutor().execute(new CacheCleanupTask(cache));
                }
            }
        }
    }

    /**
     * True while fewer than ttlSec seconds have passed since lastReqSec. Example with ttlSec 600
     * and lastReqSec 1000: now 1599 is fresh and 1600 is stale.
     */
    public final boolean isConfigFresh() {
        return System.currentTimeMillis() / 1000L - lastReqSec < ttlSec;
    }

    @Override
    public void prefetchAll() {
        // Same guard on the shared TimedAdBase as onCacheMiss, but it queues a
        // ConnectionCheckTask.
        TimedAdBase base = ConnectionFactory.jsonEncoder;
        if (!base.running) {
            base.running = true;
            TaskExecutors.networkExecutor().execute(new ConnectionCheckTask(base));
        }
    }

    /**
     * Callbacks that flushCallbacks or onConfigFailed answer once and then clear; copy-on-write,
     * so iteration tolerates concurrent adds.
     */
    public CopyOnWriteArrayList<InitCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Entry point: records appId, gives the callback a fresh retry budget, and starts SDK
     * initialisation if it is neither done nor in progress. It then runs loadAd, all under the
     * class lock shared with the flush methods.
     */
    public void load(Context context, String appId, String placementId, InitCallback callback) {
        synchronized (AdxAdLoader.class) {
            this.appId = appId;
            retries.put(callback, 0);
            boolean initialized = SdkInitializer.isInitialized();
            if (!SdkInitializer.state.initializing && !initialized) {
                SdkInitializer.init(context, appId, false, new NoopAdCallback(this));
            }
            loadAd(placementId, callback);
        }
    }

    /**
     * Answers the callback, then calls retryLoad whatever the outcome, so a stale configuration is
     * refreshed for later loads. A blocked placement gets AdFailRunnable posted to the main
     * thread; an allowed one gets success synchronously on the calling thread. A null callback
     * does nothing.
     */
    public final void loadAd(String placementId, InitCallback callback) {
        if (callback != null) {
            pendingCallbacks.size();
            if (isAllowed(placementId)) {
                AdFailRunnable runnable = new AdFailRunnable(this, callback);
                ActivityUtils.mainHandler().post(runnable);
            } else {
                PlacementConfig info = null;
                // Same source order as isAllowed: configMap first, then cacheConfigMap.
                if (configMap != null && configMap.containsKey(placementId)) {
                    info = configMap.get(placementId);
                } else if (cacheConfigMap != null && cacheConfigMap.containsKey(placementId)) {
                    info = cacheConfigMap.get(placementId);
                }
                if (cache != null && info != null) {
                    long fh = info.windowMinutes;
                    // drop the window counter once the window in minutes has passed
                    try {
                        long lastTime = cache.getLong("api_i_dhfi_lt" + placementId);
                        // Whole minutes since the window started. Example: windowMinutes 30 and a
                        // stored start 2,460 seconds ago give 41 minutes, above 30, so the count
                        // and the start time are removed; at 29 minutes both stay.
                        long minutes = (System.currentTimeMillis() / 1000L - lastTime) / 60L;
                        if (lastTime > 0L && minutes > fh) {
                            if (cache.getDailyCount("apiidhfc" + placementId, 200) > 0) {
                                String countKey = "apiidhfc" + placementId;
                                cache.prefs.edit().remove(countKey).apply();
                            }
                            if (lastTime > 0L) {
                                String timeKey = "api_i_dhfi_lt" + placementId;
                                cache.prefs.edit().remove(timeKey).apply();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                callback.success();
            }
            retryLoad(placementId, callback);
        }
    }

    /**
     * Static form of retryLoad for callers that hold a loader reference.
     */
    public static void loadAndCallback(AdxAdLoader loader, String placementId, InitCallback callback) {
        loader.retryLoad(placementId, callback);
    }

    /**
     * Increments today's counter stored under "api_i_dsh" plus the placement id; does nothing
     * until ensureCache has created the store.
     */
    public void savePlacementCache(String placementId) {
        if (cache != null) {
            String key = "api_i_dsh" + placementId;
            cache.incrementDailyCount(cache.getTodayDate(), key);
        }
    }

    /**
     * Same as savePlacementCache, but with the "api_i_dcl" key prefix.
     */
    public void clearCacheLog(String placementId) {
        if (cache != null) {
            String key = "api_i_dcl" + placementId;
            cache.incrementDailyCount(cache.getTodayDate(), key);
        }
    }

    /**
     * Loads configuration from the persisted string or from the network. With no stored string, or
     * when isFirst is true, it only calls requestConfig. Otherwise it parses the string into
     * cacheConfigMap if that map is still empty, then queues a ConfigRequestTask when the
     * configuration is stale or flushes waiting callbacks when it is fresh.
     */
    public final void load(boolean isFirst) {
        // The store has to exist before the stored string can be read.
        ensureCache();
        String config = null;
        if (cache != null) {
            config = cache.getString("api_i_init");
        }

        if (TextUtils.isEmpty(config) || isFirst) {
            requestConfig();
        } else {
            try {
                if (cacheConfigMap == null || cacheConfigMap.isEmpty()) {
                    cacheConfigMap = PlacementConfig.parse(config);
                }
            } catch (Exception e) {
                if (cache != null) {
                    // An unparsable stored string is cleared, so the next call requests from the
                    // network instead.
                    cache.putStringAsync("api_i_init", null);
                }
            }

            if (!isConfigFresh()) {
                if (isFirst) {
                    requestConfig();
                } else {
                    // Runs the request on the network executor rather than on the calling thread.
                    TaskExecutors.networkExecutor().execute(new ConfigRequestTask(this));
                }
            } else {
                flushCallbacks();
            }
        }
    }

    @Override
    public RequestInfo buildRequestBody() {

        EventData eventData = new EventData(appId);
        eventData.collectDeviceInfo();
        RequestInfo request = new RequestInfo();

        request.url = RequestSender.baseUrl();
        request.method = 2;
        JSONObject jsonObject = new JSONObject();
        try {
            try {
                // The event tag goes out as a number when it parses as a long, and as its original
                // string otherwise.
                long l = Long.parseLong(eventData.eventTag);
                ActivityUtils.putJson(jsonObject, PluginConstants.KEY_EVENT_TAG, l);
            } catch (Exception e) {
                ActivityUtils.putJson(jsonObject, PluginConstants.KEY_EVENT_TAG, eventData.eventTag);
            }
            ActivityUtils.putJson(jsonObject, ConstantStrings.KEY_SDK_VERSION, eventData.sdkVersion);
            ActivityUtils.putJson(jsonObject, PluginConstants.KEY_PLUGIN_VERSION, 310005);

            JSONObject deviceJson = new JSONObject();
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_CHANNEL_ID, eventData.channelId);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_PACKAGE_NAME, eventData.packageName);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_APP_NAME, eventData.appName);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_IMEI, eventData.imei);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_OAID, eventData.oaid);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_ANDROID_ID, eventData.androidId);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_MAC_ADDRESS, eventData.macAddress);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_IP_ADDRESS, eventData.ipAddress);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_USER_AGENT, eventData.userAgent);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_SCREEN_DENSITY, eventData.screenDensity);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_OS, "ANDROID");
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_CARRIER, eventData.carrier);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_COUNTRY_CODE, eventData.countryCode);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_LANGUAGE, eventData.language);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_TIME_ZONE, eventData.timeZone);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_APP_KEY, eventData.appKey);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_ORIENTATION, eventData.orientation);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_RAM_SIZE, eventData.ramSize);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_BATTERY_LEVEL, eventData.batteryLevel);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_CPU_COUNT, eventData.cpuCount);
            ActivityUtils.putJson(deviceJson, ConstantStrings.KEY_ROM_SIZE, eventData.romSize);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_KERNEL_VERSION, eventData.kernelVersion);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_BUILD_ID, eventData.buildId);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_UPTIME, eventData.uptimeSeconds);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_BOOT_TIME, eventData.bootTime);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_ELAPSED, eventData.elapsedSeconds);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_LOCALE, eventData.locale);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_TOTAL_MEMORY, eventData.totalMemory);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_FREE_MEMORY, eventData.freeMemory);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_SDK_BUILD, eventData.sdkBuild);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_BUNDLE_ID, eventData.bundleId);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_SESSION_ID, eventData.sessionId);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_DEVICE_TAG, eventData.deviceTag);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_PAGE_NAME, eventData.pageName);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_START_TIME, eventData.startTime);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_RETRY_COUNT, eventData.retryCount);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_STATUS_CODE, eventData.statusCode);
            ActivityUtils.putJson(deviceJson, PluginConstants.KEY_ERROR_CODE, eventData.errorCode);

            ActivityUtils.putJson(jsonObject, PluginConstants.KEY_DEVICE, deviceJson);

            JSONObject extraJson = new JSONObject();
            ActivityUtils.putJson(extraJson, PluginConstants.KEY_EXTRA_ONE, eventData.extraOne);
            ActivityUtils.putJson(extraJson, PluginConstants.KEY_EXTRA_TWO, eventData.extraTwo);
            ActivityUtils.putJson(extraJson, PluginConstants.KEY_EXTRA_THREE, eventData.extraThree);
            ActivityUtils.putJson(extraJson, PluginConstants.KEY_EXTRA_FOUR, eventData.extraFour);
            ActivityUtils.putJson(jsonObject, PluginConstants.KEY_EXTRA, extraJson);
        } catch (Exception e) {
        }

        request.body = jsonObject.toString();

        return request;
    }

    /**
     * Clears requesting first, so a new request can start even if the handling below fails. Only
     * the string under DefaultBaseUrl.KEY_CONFIG is used: it is persisted under "api_i_init" and
     * parsed, and both steps need the store to exist. configMap is replaced even with null, and
     * lastReqSec is updated either way, so a failed reply also counts as fresh for ttlSec.
     */
    @Override
    public void onConfigResponse(int code, String response) {
        requesting.set(false);
        Map resultMap = null;
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject object = new JSONObject(response);
                String config = DefaultBaseUrl.KEY_CONFIG;
                if (object.has(config)) {
                    String c = object.optString(config);
                    if (!TextUtils.isEmpty(c) && cache != null) {
                        cache.putStringAsync("api_i_init", c);
                        resultMap = PlacementConfig.parse(c);
                    }
                }
            }
        } catch (Exception e) {
            resultMap = null;
        }

        configMap = resultMap;
        lastReqSec = System.currentTimeMillis() / 1000L;

        if (configMap != null) {
            Iterator<Map.Entry<String, PlacementConfig>> iterator = configMap.entrySet().iterator();
            // ttlSec takes the first entry's refreshInterval in map iteration order, and 0 or a
            // negative value falls back to 600. Example: 300 gives a five-minute freshness window.
            // An empty map leaves ttlSec unchanged and still flushes.
            if (iterator.hasNext() && (ttlSec = iterator.next().getValue().refreshInterval) <= 0L) {
                ttlSec = 10 * 60L;
            }
            flushCallbacks();
        } else {
            // A missing, empty or unparsable reply fails all waiters with code -1.
            onConfigFailed(-1, "ADX\u521d\u59cb\u5316\u63a5\u53e3\uff0c\u521d\u59cb\u5316\u914d\u7f6e\u83b7\u53d6\u5931\u8d25");
        }
    }

    /**
     * Fails every waiter with the given code and message: pendingCallbacks under the class lock,
     * then the original callback inside each WrappedCallback outside the lock, removing each
     * entry. Unlike flushCallbacks, it bypasses the wrapper itself.
     */
    @Override
    public void onConfigFailed(int errorCode, String message) {
        try {
            requesting.set(false);
            synchronized (AdxAdLoader.class) {
                for (InitCallback cb : pendingCallbacks) {
                    if (cb != null) {
                        cb.fail(errorCode, message);
                    }
                }
                pendingCallbacks.clear();
            }
            Iterator<Map.Entry<InitCallback, WrappedCallback>> it = pendingMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<InitCallback, WrappedCallback> entry = it.next();
                WrappedCallback wrapper = entry.getValue();
                wrapper.callback.fail(errorCode, message);
                it.remove();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A transport failure schedules the same ConfigRefreshTask as onCacheMiss, behind the shared
     * running flag; any Throwable is swallowed.
     */
    @Override
    public void onException(Throwable error) {
        try {
            error.getCause();
            TimedAdBase base = ConnectionFactory.jsonEncoder;
            if (!base.running) {
                base.running = true;
                TaskExecutors.networkExecutor().execute(new ConfigRefreshTask(base));
            }
        } catch (Throwable ignored) {
        }
    }
}
