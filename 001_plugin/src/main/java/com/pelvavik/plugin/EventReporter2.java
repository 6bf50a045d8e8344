/*
 * Static event reporting for the ad SDK. init stores a ReportManager as the shared tracker, loads
 * and subscribes to attribute and reward configuration, and starts the tracking API with flush and
 * cache settings; applyConfig later pushes new reward settings into it. reportWithContext builds
 * two JSON objects from an ad slot or request. One carries app, device, user, timing, position and
 * waterfall data; the other carries app, SDK, slot, pricing and session properties. It sorts the
 * caller's keys between them and hands both to the tracker. Reports are dropped until init has set
 * the tracker.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    /**
     * Caller keys found in this list go into the ad payload object; every other key goes into the
     * property object.
     */
    public static final String[] EVENT_TYPES = {"adClick", "", "adBidding", "failure", "waterfallTrack"};
    /**
     * Set by init. While it is null, reportWithContext returns without sending and applyConfig
     * does nothing.
     */
    public static ReportManager tracker;

    /**
     * Gathers callback data and the trace and request identifiers for the waterfallTrack entry. A
     * null adWatcher, callbackList or params.session throws here, which reportWithContext catches.
     */
    public static Map buildTrackParams(AdContext2 adSlotInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put("callbackData", adSlotInfo.adWatcher.extraInfo);
        hashMap.put("commonCallback", adSlotInfo.adWatcher.commonCallback);
        hashMap.put("", "");
        hashMap.put("traceId", adSlotInfo.callbackList.title);
        hashMap.put("requestId", adSlotInfo.params.session.sessionId);
        return hashMap;
    }

    /**
     * Must be called before reporting. It clears the manager's allow list and common parameters,
     * reloads them from the current attribute config, and registers listeners built on the manager
     * for later attribute and reward config changes.
     */
    public static void init(Context context, ReportManager reportManager) {
        String str;
        AdSdkHelper.dispatcher = reportManager;
        tracker = reportManager;
        reportManager.eventAllowList.clear();
        reportManager.commonParams.clear();
        AttributeJsonModel attributeJsonModel = (AttributeJsonModel) ServiceHolder3.instance.getConfig(new JSONObject(), AttributeJsonModel.class, false);
        reportManager.loadConfig(attributeJsonModel);
        ServiceHolder3.instance.registerConfigListener(new JSONObject(), AttributeJsonModel.class, new ConfigListener(reportManager));
        ServiceHolder3.instance.registerConfigListener(null, RewardConfig.class, new ConfigListener(reportManager));
        // Defaults used when no RewardConfig exists are a bulk size of 5, an interval of 5000 and
        // a cache size of 16777216. A missing config, or a maxCount of 1, turns optimized wake-up
        // on.
        int i = 5;
        int i2 = 5000;
        long j = 16777216;
        boolean z = false;
        try {
            RewardConfig rewardConfig = (RewardConfig) ServiceHolder3.instance.getConfig(null, RewardConfig.class, false);
            if (rewardConfig != null) {
                i = rewardConfig.priority;
            }
            if (rewardConfig != null) {
                i2 = rewardConfig.timeout;
            }
            if (rewardConfig != null) {
                j = rewardConfig.expireTime;
            }
            if (rewardConfig == null || rewardConfig.maxCount == 1) {
                z = true;
            }
            TimedAdBase settingValue = SdkInitializer.instance.sdkConfig;
            // The tracking endpoint is the configured server URL, or the default URL when that is
            // empty, followed by the tracking path.
            if (!TextUtils.isEmpty(settingValue.currentUrl)) {
                str = settingValue.currentUrl;
            } else {
                str = StringConstants.defaultServerUrl;
            }
            String str2 = str + EventNames.trackPath;
            SourceInfo sourceInfo = reportManager.callback;
            // The manager's callback joins the SDK config's change listeners, and the set is
            // created on first use. Because it is a set, an equal callback is held only once
            // across repeated init calls.
            if (settingValue.changeListeners == null) {
                settingValue.changeListeners = new HashSet();
            }
            settingValue.changeListeners.add(sourceInfo);
            TrackOptions trackOptions = new TrackOptions(str2);
            trackOptions.debug = false;
            trackOptions.debugConfigured = false;
            // Configured values cannot drop below these floors. With the default bulk size of 5,
            // max(50, 5) gives 50; an interval of 3000 becomes 5000.
            trackOptions.flushBulkSize = Math.max(50, i);
            trackOptions.flushInterval = Math.max(5000, i2);
            TrackOptions options = trackOptions.setMaxCacheSize(j);
            options.optimizedWakeUp = z;
            options.listener = new ProxyListener(reportManager);
            Map instanceMap = SensorsDataApi.instances;
            try {
                // A null context throws here and is swallowed by the inner catch, so no instance
                // is created, but the flush below still runs inside the outer catch.
                if (context == null) {
                    throw new NullPointerException("Context\u3001SAConfigOptions can not be null");
                }
                SensorsDataApi sensorsDataApi = SensorsDataApi.getInstance(context, DebugMode.DEBUG_OFF, options);
                // Debug mode is applied only when the stored options mark it as configured.
                if (!sensorsDataApi.isDisabled()) {
                    TrackOptions configOptions = SensorsDataApi.sdkConfig;
                    if (configOptions.debugConfigured) {
                        sensorsDataApi.setDebugMode(configOptions.debug);
                    }
                }
            } catch (Exception e) {
            }
            // Sends queued events right away. Any failure from the reward config read onward,
            // including this flush, is swallowed.
            SensorsDataApi.getAnyInstance().flush();
        } catch (Throwable th) {
        }
    }

    /**
     * Sends an event with no slot or request context, so only app and SDK properties, an empty
     * sessionInfo, the caller's keys and the sub-event name go out.
     */
    public static void report(String str, Map map) {
        reportWithContext(str, map, null, null);
    }

    /**
     * The ad payload comes from adSlotInfo's own request when a slot is given, otherwise from
     * adRequest; the adRequest argument still supplies the tracker identifiers. str is the event
     * name. A subEventName key in map is sent separately and is also merged like any other key.
     */
    public static void reportWithContext(String str, Map map, AdContext2 adSlotInfo, AdRequest adRequest) {
        AdRequest adRequest2;
        if (tracker == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        if (adSlotInfo != null) {
            adRequest2 = adSlotInfo.params;
            jSONObject = buildAdJson(adSlotInfo.params);
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("posId", adSlotInfo.getCodeId());
                hashMap.put("adType", adSlotInfo.adSlot.adType);
                AdSdkHelper.putJsonSafe(jSONObject, "pos", mapToJson(hashMap));
                // From here on, slot-level failures such as a null callbackList time are caught,
                // and the report still goes out with what was added so far.
                AdSdkHelper.putJsonSafe(jSONObject, "waterfallTrack", mapToJson(buildTrackParams(adSlotInfo)));
                JSONObject optJSONObject = jSONObject.optJSONObject("responseTime");
                Long valueOf = Long.valueOf(adSlotInfo.callbackList.endTime.longValue() - adSlotInfo.callbackList.startTime.longValue());
                // adTime is added only for a positive span: a start of 1000 and an end of 1350
                // give 350. A zero or negative span leaves responseTime as buildAdJson built it.
                if (valueOf.longValue() > 0) {
                    AdSdkHelper.putJsonSafe(optJSONObject, "adTime", Long.valueOf(adSlotInfo.callbackList.endTime.longValue() - adSlotInfo.callbackList.startTime.longValue()));
                }
                AdSdkHelper.putJsonSafe(jSONObject, "responseTime", optJSONObject);
            } catch (Exception e) {
            }
        } else if (adRequest != null) {
            // This branch has no try, so the request's adForm must be non-null.
            adRequest2 = adRequest;
            jSONObject = buildAdJson(adRequest);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("posId", adRequest.slot == null ? null : adRequest.slot.getCodeId());
            hashMap2.put("adType", adRequest.adForm.adType);
            AdSdkHelper.putJsonSafe(jSONObject, "pos", mapToJson(hashMap2));
        } else {
            adRequest2 = null;
        }
        JSONObject jSONObject2 = new JSONObject();
        // The request that describes the event; the slot's own request takes precedence over the
        // argument.
        AdRequest adRequest3 = adSlotInfo != null ? adSlotInfo.params : adRequest2;
        AdSdkHelper.putJsonSafe(jSONObject2, "app_id", SdkContext.config.deviceInfo.appId);
        AdSdkHelper.putJsonSafe(jSONObject2, "sdk_version", String.valueOf(AdSdkVersionHelper.getSdkVersion()));
        AdSdkHelper.putJsonSafe(jSONObject2, "plugin_version", String.valueOf(310005));
        if (adRequest3 != null) {
            AdSdkHelper.putJsonSafe(jSONObject2, "codeId", adRequest3.slot == null ? null : adRequest3.slot.getCodeId());
            AdSdkHelper.putJsonSafe(jSONObject2, "adForm", adRequest3.adForm.name());
        }
        if (adSlotInfo != null) {
            AdSdkHelper.putJsonSafe(jSONObject2, "unionAppId", adSlotInfo.unionAppId);
            AdSdkHelper.putJsonSafe(jSONObject2, "posId", adSlotInfo.unionSlotId);
            AdSdkHelper.putJsonSafe(jSONObject2, "unitPrice", adSlotInfo.price + "");
            AdSdkHelper.putJsonSafe(jSONObject2, "minPrice", adSlotInfo.timeoutMs + "");
            AdSdkHelper.putJsonSafe(jSONObject2, "renderMode", adSlotInfo.adType + "");
            AdSdkHelper.putJsonSafe(jSONObject2, "serviceAdForm", adSlotInfo.adSlot.name());
            AdSdkHelper.putJsonSafe(jSONObject2, "adFusionType", adSlotInfo.adSource);
            AdSdkHelper.putJsonSafe(jSONObject2, "timeOut", adSlotInfo.maxCount + "");
            AdSdkHelper.putJsonSafe(jSONObject2, "priceEnum", adSlotInfo.adCallback.name());
            AdSdkHelper.putJsonSafe(jSONObject2, "unionType", adSlotInfo.adSource.unionType);
            AdSdkHelper.putJsonSafe(jSONObject2, "", Boolean.valueOf(adSlotInfo.adWatcher.ecpmEnabled));
            AdSdkHelper.putJsonSafe(jSONObject2, "", adSlotInfo.adWatcher.ecpm + "");
            AdSdkHelper.putJsonSafe(jSONObject2, "", Integer.valueOf(adSlotInfo.adWatcher.cacheCount));
            AdSdkHelper.putJsonSafe(jSONObject2, "posCode", adSlotInfo.adWatcher.positionId);
        }
        HashMap hashMap3 = new HashMap();
        if (adRequest3 != null) {
            // Session times come from the request: parent_session_id carries lastTime, and
            // node_time is lastTime minus the current time in milliseconds.
            hashMap3.put("parent_session_id", adRequest3.session.lastTime + "");
            hashMap3.put("node_time", (adRequest3.session.lastTime - System.currentTimeMillis()) + "");
            hashMap3.put("cur_time", System.currentTimeMillis() + "");
        }
        if (adSlotInfo != null) {
            hashMap3.put("session_id", adSlotInfo.callbackList.createdId + "");
        }
        AdSdkHelper.putJsonSafe(jSONObject2, "sessionInfo", mapToJson(hashMap3));
        // Each caller entry goes through putMergedJson into the payload object when its key is
        // listed in EVENT_TYPES, and into the property object otherwise. reportWaterfall's
        // waterfallTrack entry is handled this way.
        if (map != null) {
            List asList = Arrays.asList(EVENT_TYPES);
            for (String key : (Set<String>) map.keySet()) {
                if (asList.contains(key)) {
                    AdSdkHelper.putMergedJson(jSONObject, key, map.get(key));
                } else {
                    AdSdkHelper.putMergedJson(jSONObject2, key, map.get(key));
                }
            }
        }
        String subEventName = "";
        if (map != null && map.containsKey("subEventName")) {
            // A subEventName key mapped to null throws here.
            subEventName = map.get("subEventName").toString();
        }
        // Identifiers for the tracker call. codeId and type come only from the adRequest argument,
        // posId and union come from the slot, and the sub-event name is always included, empty
        // when none was given.
        HashMap hashMap4 = new HashMap();
        if (adRequest != null) {
            hashMap4.put("codeId", adRequest.slot == null ? null : adRequest.slot.getCodeId());
            hashMap4.put("type", adRequest.adForm.typeCode + "");
        }
        if (adSlotInfo != null) {
            hashMap4.put("posId", adSlotInfo.unionSlotId);
            hashMap4.put("union", adSlotInfo.adSource.unionType);
        }
        hashMap4.put("subEventName", subEventName);
        // The property object is passed as a JSON string, while the payload stays a JSONObject.
        tracker.report(str, subEventName, jSONObject, hashMap4, jSONObject2.toString());
    }

    /**
     * Pushes a changed reward config into the running tracking instance, and does nothing before
     * init or for a null config. The values are passed without the max() floors that init applies,
     * so a priority of 5 is handed to setFlushBulkSize as 5.
     */
    public static void applyConfig(RewardConfig rewardConfig) {
        if (tracker != null && rewardConfig != null) {
            try {
                SensorsDataApi.getAnyInstance().setMaxCacheSize(rewardConfig.expireTime);
                SensorsDataApi.getAnyInstance().setFlushBulkSize(rewardConfig.priority);
                SensorsDataApi.getAnyInstance().setFlushInterval(rewardConfig.timeout);
                boolean optimizedWakeUp = rewardConfig.maxCount == 1;
                if (SensorsDataApi.getAnyInstance() != null) {
                    SensorsDataApi.sdkConfig.optimizedWakeUp = optimizedWakeUp;
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Reports with request context only: the payload, pos, codeId, adForm, session times and
     * tracker identifiers all come from adRequest.
     */
    public static void report(String str, Map map, AdRequest adRequest) {
        reportWithContext(str, map, null, adRequest);
    }

    /**
     * Copies the map's entries into a new JSONObject. A key that is not a String throws
     * ClassCastException out of the method, and a null value leaves its key out. Entries that put
     * rejects with a JSONException, such as a non-finite number, are skipped.
     */
    public static JSONObject mapToJson(Map map) {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            try {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        return jSONObject;
    }

    /**
     * Builds the ad payload. It holds the request flag as 1 or 0; the app, device, network and
     * sdkInfo sections, each built from getConfigMap with no names; a user section from the slot's
     * extra map; and responseTime. Any failure, such as a request without a slot, returns the
     * object as filled so far.
     */
    public static JSONObject buildAdJson(AdRequest adRequest) {
        JSONObject jSONObject = new JSONObject();
        try {
            AdSdkHelper.putJsonSafe(jSONObject, "reqFlag", Integer.valueOf(adRequest.requestFlag ? 1 : 0));
            AdSdkHelper.putJsonSafe(jSONObject, "app", mapToJson(SdkContext.config.getConfigMap(new String[0])));
            AdSdkHelper.putJsonSafe(jSONObject, "device", mapToJson(SdkContext.config.getConfigMap(new String[0])));
            AdSdkHelper.putJsonSafe(jSONObject, "network", mapToJson(SdkContext.config.getConfigMap(new String[0])));
            AdSdkHelper.putJsonSafe(jSONObject, "sdkInfo", mapToJson(SdkContext.config.getConfigMap(new String[0])));
            HashMap hashMap = new HashMap();
            Map extraMap = adRequest.slot.getExtraMap();
            if (extraMap.containsKey("userId")) {
                hashMap.put("", extraMap.get("userId"));
            }
            if (extraMap.containsKey("")) {
                hashMap.put("", extraMap.get(""));
            }
            hashMap.put("userType", "");
            hashMap.put("userStatus", "");
            AdSdkHelper.putJsonSafe(jSONObject, "user", mapToJson(hashMap));
            HashMap hashMap2 = new HashMap();
            SessionInfo sessionInfo = adRequest.session;
            // procTime is pauseCount minus totalBytes, and totalTime is retryCount minus
            // startTime; each is kept only when positive, so 1500 minus 1200 gives 300. A null
            // value throws and is caught below.
            Long valueOf = Long.valueOf(sessionInfo.pauseCount.longValue() - sessionInfo.totalBytes.longValue());
            if (valueOf.longValue() > 0) {
                hashMap2.put("procTime", Long.valueOf(sessionInfo.pauseCount.longValue() - sessionInfo.totalBytes.longValue()));
            }
            Long valueOf2 = Long.valueOf(sessionInfo.retryCount.longValue() - sessionInfo.startTime.longValue());
            if (valueOf2.longValue() > 0) {
                hashMap2.put("totalTime", Long.valueOf(sessionInfo.retryCount.longValue() - sessionInfo.startTime.longValue()));
            }
            AdSdkHelper.putJsonSafe(jSONObject, "responseTime", mapToJson(hashMap2));
            return jSONObject;
        } catch (Exception e) {
            return jSONObject;
        }
    }

    /**
     * Adds a waterfallTrack object holding the source name to the caller's map, which must be
     * non-null and mutable, then reports with the ad's slot info and that slot's request.
     */
    public static void reportWaterfall(String str, Map map, BiddableAd biddableAd) {
        JSONObject jSONObject = new JSONObject();
        AdSdkHelper.putJsonSafe(jSONObject, "sourceId", biddableAd.getSourceName());
        map.put("waterfallTrack", jSONObject);
        reportWithContext(str, map, biddableAd.getAdInfo(), biddableAd.getAdInfo().params);
    }
}
