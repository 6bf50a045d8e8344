package com.pelvavik.plugin;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Third-party tracking of the networks' ads: the tracking urls a creative carries are pinged, the
 * exposure and impression tasks of the networks without them go up as ctrl_agent_track events,
 * and the clicks the tracker saw are kept by track id for the click check.
 */
public class TrackReporter {
    public static final Map<String, ClickRecord> clickRecords = new ConcurrentHashMap<String, ClickRecord>();

    public static ClickRecord getClickRecord(String trackId) {
        return trackId == null ? null : clickRecords.get(trackId);
    }

    public static Map buildParams(Context context, TrackParams params) {
        Map map = new HashMap();
        map.put("unitId", params.unitId);
        map.put("requestId", params.requestId);
        map.put("trackId", params.trackId);
        map.put("packageName", context == null ? "" : context.getPackageName());
        return map;
    }

    public static void submit(TrackTask task) {
        EventReporter2.report("ctrl_agent_track",
                new EventParamsBuilder(task.action.code == 2 ? "exposure" : "impression")
                        .put("trackKey", task.key)
                        .put("trackType", Integer.valueOf(task.type))
                        .put("trackParams", EventReporter2.mapToJson((Map) task.action.args[0])).params);
    }

    // Pings each url with the time filled in; key and params name the ad in the tasks only
    public static void report(List urls, String key, TrackParams params) {
        Map macros = new HashMap();
        macros.put("__TS__", Long.valueOf(System.currentTimeMillis()));
        ActivityUtils.reportTrackingUrls(urls, macros);
    }
}
