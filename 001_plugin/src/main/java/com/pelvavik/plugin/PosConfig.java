/*
 * Keeps one ad position's waterfall configuration. parseAndSave turns a JSON string into fields
 * under the write lock and persists them through ConfigStore. createAdapter copies the fields into
 * an AdConfigData under the read lock, so readers never see a half-applied update. The constructor
 * first loads the cached string for posId and reports a cfg_cf_init event with a success or fail
 * sub-event. An absent section leaves its fields as they were, while a present section resets its
 * missing keys to defaults.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PosConfig extends LockedResource {
   public final String posId;                // 广告位ID
    public ConfigStore configStore;           // 配置存储器
    public JSONObject configJson;             // 完整配置JSON

    // 以下字段从wfConfig对象解析
    public String userStrategy;
    public long timeoutAt;
    public long totalTimeOut;
    public long cacheExpTime;                 // 单位分钟
    public int preLevelStart;
    public long pushTime;
    public int eRatio;
    public JSONArray erList;
    public int eSwitch;
    public int showType;
    public int delayTime;
    public int bidCacheOpt;
    public int adCntCache;
    public double ecpmThreshCache;
    public int bidType;                       // 从pos对象解析

    // 以下字段从wfList数组解析
    public JSONArray wfList;

    // 以下字段从adConf对象解析
    public int videoJsFlag;
    public String nativeScene;
    public String commonCallback;
    public int adErrorLog;
    public int adVideoSwitch;

    /**
     * Cleared at the start of each parseAndSave call and set to any exception it catches, so it
     * reflects only the latest call.
     */
    private Exception parseError;             // 最近一次解析或保存的异常

    public PosConfig(String posId, @NonNull ConfigStore storageInfo) {
        this.posId = posId;
        this.configStore = storageInfo;

        // A ConfigStore of another type makes this cast throw, which lands in the catch and
        // reports the fail event.
        CachedConfigStore cachedStore = (CachedConfigStore) this.configStore;
        try {
            // parseAndSave records its own parse or save error. For a cached string it is rethrown
            // here so the fail event is sent for it as well; nothing cached still reports success.
            String cached = cachedStore.getCachedConfig().optString(posId);
            parseAndSave(cached);
            if (parseError != null && cached.length() > 0) {
                throw parseError;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("subEventName", "cfg_cf_init_cache_success");
            hashMap.put("posId", posId);
            hashMap.put("config_type", "aw");
            ConfigEventReporter.reportConfig("cfg_cf_init", hashMap);
        } catch (Exception e) {
            HashMap hashMap2 = new HashMap();
            hashMap2.put("subEventName", "cfg_cf_init_cache_fail");
            hashMap2.put("posId", posId);
            hashMap2.put("config_type", "aw");
            hashMap2.put("error_code", "2");
            // The message comes from the parse or save exception rethrown above, or from any
            // exception in the lookup or cast.
            hashMap2.put("error_msg", e.getMessage());
            ConfigEventReporter.reportConfig("cfg_cf_init", hashMap2);
        }
    }

    /**
     * Only a String is parsed; null or any other object just clears parseError and leaves every
     * field as it was.
     */
    public void parseAndSave(@Nullable Object obj) {
        lock.writeLock().lock();
        try {
            parseError = null;
            if (obj instanceof String) {
                String displayRate = String.valueOf(obj);
                JSONObject parentObj = new JSONObject(displayRate);
                JSONObject wfConfigJo = parentObj.optJSONObject("wfConfig");
                if (wfConfigJo != null) {
                    // 解析动态参数
                    userStrategy = wfConfigJo.optString("us");
                    timeoutAt = wfConfigJo.optLong("at", 0L);
                    totalTimeOut = wfConfigJo.optLong("totalTimeOut", 0L);
                    cacheExpTime = wfConfigJo.optLong("cacheExpTime", 1440L);
                    preLevelStart = wfConfigJo.optInt("preLevelStart", 2);
                    long pushTimeOpt = wfConfigJo.optLong("pushTime", 0L);
                    // 推送时间变化时才更新wfList
                    if (pushTimeOpt > 0 && pushTime != pushTimeOpt) {
                        pushTime = pushTimeOpt;
                        wfList = parentObj.optJSONArray("wfList");
                    }
                    // An empty or missing list resets pushTime to 0, so the next config with any
                    // positive pushTime loads its list again.
                    if (wfList == null || wfList.length() == 0) {
                        pushTime = 0L;
                    }

                    // Absent keys fall back to -1 for eratio and eswitch, to 0 for showType,
                    // delayTime, bidCacheOpt and adCntCache, and to 0.0 for ecpmThreshCache.
                    eRatio = wfConfigJo.optInt("eratio", -1);
                    erList = wfConfigJo.optJSONArray("erList");
                    eSwitch = wfConfigJo.optInt("eswitch", -1);
                    showType = wfConfigJo.optInt("showType", 0);
                    delayTime = wfConfigJo.optInt("delayTime", 0);
                    bidCacheOpt = wfConfigJo.optInt("bidCacheOpt");
                    adCntCache = wfConfigJo.optInt("adCntCache");
                    ecpmThreshCache = wfConfigJo.optDouble("ecpmThreshCache", 0.0);

                }

                // 解析广告配置
                JSONObject adConfigJo = parentObj.optJSONObject("adConf");
                if (adConfigJo != null) {
                    videoJsFlag = adConfigJo.optInt("vdjs", 0);
                    nativeScene = adConfigJo.optString("nativeScene");
                    commonCallback = adConfigJo.optString("commonCallback");
                    // adErrorLog and adVSwitch default to 1 when absent; vdjs defaults to 0 and
                    // the strings to empty.
                    adErrorLog = adConfigJo.optInt("adErrorLog", 1);
                    adVideoSwitch = adConfigJo.optInt("adVSwitch", 1);
                }

                // 解析广告位配置
                JSONObject posJo = parentObj.optJSONObject("pos");
                if (posJo != null) {
                    bidType = posJo.optInt("bidType", 0);
                }

                // 更新配置版本号
                configVersion = String.valueOf(System.currentTimeMillis());

                // 保存动态参数到configJson并持久化
                if (configJson == null) {
                    configJson = new JSONObject();
                }
                JSONObject wfConfigJson = configJson.optJSONObject("wfConfig");
                if (wfConfigJson == null) {
                    wfConfigJson = new JSONObject();
                    AdSdkHelper.putJsonSafe(configJson, "wfConfig", wfConfigJson);
                }
                AdSdkHelper.putJsonSafe(wfConfigJson, "us", userStrategy);
                AdSdkHelper.putJsonSafe(wfConfigJson, "at", Long.valueOf(timeoutAt));
                AdSdkHelper.putJsonSafe(wfConfigJson, "totalTimeOut", Long.valueOf(totalTimeOut));
                AdSdkHelper.putJsonSafe(wfConfigJson, "cacheExpTime", Long.valueOf(cacheExpTime));
                AdSdkHelper.putJsonSafe(wfConfigJson, "preLevelStart", Integer.valueOf(preLevelStart));
                AdSdkHelper.putJsonSafe(wfConfigJson, "pushTime", Long.valueOf(pushTime));
                AdSdkHelper.putJsonSafe(wfConfigJson, "eratio", Integer.valueOf(eRatio));
                AdSdkHelper.putJsonSafe(wfConfigJson, "erList", erList);
                AdSdkHelper.putJsonSafe(wfConfigJson, "eswitch", Integer.valueOf(eSwitch));
                AdSdkHelper.putJsonSafe(wfConfigJson, "showType", Integer.valueOf(showType));
                AdSdkHelper.putJsonSafe(wfConfigJson, "delayTime", Integer.valueOf(delayTime));
                AdSdkHelper.putJsonSafe(wfConfigJson, "bidCacheOpt", Integer.valueOf(bidCacheOpt));
                AdSdkHelper.putJsonSafe(wfConfigJson, "adCntCache", Integer.valueOf(adCntCache));
                AdSdkHelper.putJsonSafe(wfConfigJson, "ecpmThreshCache", Double.valueOf(ecpmThreshCache));
                // wfList is saved as currently held, which may be the list kept from an earlier
                // call rather than the one in this JSON.
                AdSdkHelper.putJsonSafe(configJson, "wfList", wfList);

                JSONObject adConfigJson = configJson.optJSONObject("adConf");
                if (adConfigJson == null) {
                    adConfigJson = new JSONObject();
                    AdSdkHelper.putJsonSafe(configJson, "adConf", adConfigJson);
                }
                AdSdkHelper.putJsonSafe(adConfigJson, "adErrorLog", Integer.valueOf(adErrorLog));
                AdSdkHelper.putJsonSafe(adConfigJson, "adVSwitch", Integer.valueOf(adVideoSwitch));
                AdSdkHelper.putJsonSafe(adConfigJson, "vdjs", Integer.valueOf(videoJsFlag));
                AdSdkHelper.putJsonSafe(adConfigJson, "commonCallback", commonCallback);
                AdSdkHelper.putJsonSafe(adConfigJson, "nativeScene", nativeScene);
                AdSdkHelper.putJsonSafe(configJson, "config_verfy_version", configVersion); // 配置版本号
                JSONObject posJson = configJson.optJSONObject("pos");
                if (posJson == null) {
                    posJson = new JSONObject();
                    AdSdkHelper.putJsonSafe(configJson, "pos", posJson);
                }
                AdSdkHelper.putJsonSafe(posJson, "bidType", Integer.valueOf(bidType));
                // A failing save is caught like a parse error and recorded in parseError; the
                // fields above stay updated.
                configStore.saveConfig(posId, configJson.toString());
            }
        } catch (Exception e) {
            parseError = e;
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    @NonNull
    public BaseAd3 createAdapter() {
        AdConfigData adConfigData;
        // The read lock lets several readers copy at once while excluding parseAndSave, so the
        // copy never mixes two configs.
        lock.readLock().lock();
        try {
            adConfigData = new AdConfigData(null, configVersion);
            adConfigData.adHeight = adErrorLog;                 // adConf.adErrorLog
            adConfigData.adVideoSwitch = adVideoSwitch;
            adConfigData.videoJsFlag = videoJsFlag;
            adConfigData.title = commonCallback;                // adConf.commonCallback
            adConfigData.nativeScene = nativeScene;
            adConfigData.renderType = preLevelStart;            // wfConfig.preLevelStart
            // 分钟转换为毫秒
            adConfigData.startTime = cacheExpTime * 60L * 1000L; // wfConfig.cacheExpTime
            // Narrowed to int, so values above Integer.MAX_VALUE wrap.
            adConfigData.timeout = (int) totalTimeOut;          // wfConfig.totalTimeOut
            adConfigData.ecpmMode = eSwitch;                    // wfConfig.eswitch
            adConfigData.defaultEcpm = eRatio;                  // wfConfig.eratio
            // erList and wfList are handed over as the same JSONArray objects this config holds,
            // not copies.
            adConfigData.ecpmArray = erList;                    // wfConfig.erList
            adConfigData.pushTs = pushTime;                     // wfConfig.pushTime
            adConfigData.extraList = wfList;                    // wfList
            adConfigData.userStrategy = userStrategy;
            adConfigData.retryCount = showType;                 // wfConfig.showType
            adConfigData.cacheMode = bidCacheOpt;               // wfConfig.bidCacheOpt
            adConfigData.maxSize = adCntCache;                  // wfConfig.adCntCache
            adConfigData.ratio = ecpmThreshCache;               // wfConfig.ecpmThreshCache
            adConfigData.bidType = bidType;
        } finally {
            lock.readLock().unlock();
        }
        return adConfigData;
    }

    @Override 
    public String getKey() {
        // Matches the config_type value sent in the cfg_cf_init events.
        return "aw";
    }
}
