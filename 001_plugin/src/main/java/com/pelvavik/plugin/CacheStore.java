/*
 * Reads and writes strings and longs in private preference files, which are opened from
 * AdSdkHelper.appContext on every call. Writes use apply, so they are saved asynchronously. store
 * and onExpired both go through drop, which reports a ctrl_cache waterfall event with the reason
 * and request id and then destroys the ad. record only reports a fill_fail with its code and
 * message and leaves the ad alone.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Strings kept in the plug-in's preference files, and the end of ads the pool does not keep
 * (dropped or expired ads are destroyed and reported).
 */
public class CacheStore {
    public static CacheStore instance = new CacheStore();

    /**
     * AdSdkHelper.appContext must be set before any call.
     */
    public final SharedPreferences prefs(String file) {
        return AdSdkHelper.appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String getString(String file, String key, String defaultValue) {
        return prefs(file).getString(key, defaultValue);
    }

    public void put(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public long getLong(String file, String key, long defaultValue) {
        return prefs(file).getLong(key, defaultValue);
    }

    public void putLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public void store(BiddableAd ad, long requestId) {
        // Despite the method's name, the reported reason is "drop" and the ad is destroyed.
        drop(ad, requestId, "drop");
    }

    public void onExpired(BiddableAd ad, long requestId) {
        drop(ad, requestId, "expired");
    }

    public final void drop(BiddableAd ad, long requestId, String reason) {
        Map map = new HashMap();
        map.put("subEventName", reason);
        map.put("requestId", Long.valueOf(requestId));
        // The report is made before destroy, so it still sees the ad intact.
        EventReporter2.reportWaterfall("ctrl_cache", map, ad);
        ad.destroy();
    }

    public void record(BiddableAd ad, long requestId, String code, String message) {
        Map map = new HashMap();
        map.put("subEventName", "fill_fail");
        map.put("requestId", Long.valueOf(requestId));
        map.put("code", code);
        map.put("msg", message);
        // This report goes through report, not reportWaterfall, so the ad is not passed along with
        // it.
        EventReporter2.report("ctrl_cache", map);
    }
}
