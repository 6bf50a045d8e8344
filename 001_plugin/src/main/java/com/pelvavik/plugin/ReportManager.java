/*
 * Filters analytics events before handing them to the SensorsDataApi task queue. When the tracker
 * is enabled, report lets a fixed whitelist of event and action pairs through and sends everything
 * else through shouldReport. shouldReport applies the rules loadConfig reads from the dataReport
 * attribute: allowed actions per event in eventAllowList and required parameter values per prefix
 * in commonParams. Passing events are copied and queued as a ReportTask3 stamped with the current
 * time and the whitelist flag.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager implements DataReporter {

    /**
     * Event name or prefix mapped to its list of allowed action names, filled from the et object.
     */
    public final Map eventAllowList = new HashMap();
    /**
     * Prefix mapped to the parameter names and values an event's map must carry, filled from the
     * common object.
     */
    public final Map commonParams = new HashMap();
    public final SourceInfo callback = new ReportConfigListener(this);

    public static final Map eventWhitelist;
    // Initialize the eventWhitelist map with specific event names and their corresponding action names
    static {
        Map whitelistMap = new HashMap();
        whitelistMap.put("ctrl_bin_union", Arrays.asList(new String[]{"load", "success", "fail"}));// 上报类型为ctrl_bin_union
        whitelistMap.put("ctrl_bin_fill", Arrays.asList(new String[]{"pre_success", "success", "fail"}));// 上报类型为ctrl_bin_fill
        whitelistMap.put("ctrl_agent_bidding", Arrays.asList(new String[]{"win", "loss"}));// 上报类型为ctrl_agent_bidding
        whitelistMap.put("ctrl_agent_api", Arrays.asList(new String[]{"show", "click", "reward"}));// 上报类型为ctrl_agent_api
        // Make the map immutable
        eventWhitelist = Collections.unmodifiableMap(whitelistMap);
    }

    public final void loadConfig(AttributeJsonModel model) {
        // Synchronized so two loads do not interleave. New entries are merged in, and keys absent
        // from the new config stay. Only JSONException is caught, and it stops the load where it
        // happened, keeping entries already put.
        synchronized (this) {
            if (model != null) {
                try {
                    String str = (String) model.attributes.get("dataReport");
                    if (str == null) {
                        return;
                    }
                    JSONObject jSONObject = new JSONObject(str);
                    JSONObject optJSONObject = jSONObject.optJSONObject("et");// eventAllowList map
                    if (optJSONObject != null) {
                        Map map = AdSdkHelper.jsonToMap(optJSONObject);
                        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) map).entrySet()) {
                            // Each et value must itself be a JSON array string of action names,
                            // else the JSONException ends the load.
                            JSONArray jSONArray = new JSONArray(entry.getValue().toString());
                            ArrayList arrayList = new ArrayList();
                            for (int i = 0; i < jSONArray.length(); i++) {
                                arrayList.add(jSONArray.getString(i));
                            }
                            this.eventAllowList.put(entry.getKey(), arrayList);// eventAllowList map
                        }
                    }
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("common");// commonParams map
                    if (optJSONObject2 == null) {
                        return;
                    }
                    Iterator it = AdSdkHelper.jsonToMap(optJSONObject2).entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry2 = (Map.Entry) it.next();
                        Map jsonToMap = AdSdkHelper.jsonToMap(new JSONObject(entry2.getValue().toString()));
                        // An empty parameter object is skipped, so a prefix only gets an entry
                        // when it has something to check.
                        if (!((HashMap) jsonToMap).isEmpty()) {
                            this.commonParams.put((String) entry2.getKey(), jsonToMap);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    public void report(String eventName, String action_name, JSONObject jSONObject, Map map, String extra) {
        if (SensorsDataApi.getAnyInstance().isEnabled()) {
            int whitelisted;
            List list;
            if (eventWhitelist.containsKey(eventName) && (list = (List) eventWhitelist.get(eventName)) != null) {
                whitelisted = list.contains(action_name) ? 1 : 0;
            } else {
                whitelisted = 0;
            }
            // Flips 1 and 0: ctrl_agent_bidding with win gives whitelisted 1 and notWhitelisted 0,
            // skipping shouldReport; with show it gives 0 and 1 and must pass shouldReport.
            int notWhitelisted = whitelisted ^ 1;
            // 白名单内的事件直接上报，其余需符合上报条件
            if (notWhitelisted == 0 || shouldReport(eventName, action_name, map)) {
                // The ed field goes into the caller's own JSONObject before the copy below, so the
                // caller sees it too.
                AdSdkHelper.putJsonSafe(jSONObject, "ed", extra);// 添加广告扩展字段
                SensorsDataApi tracker = SensorsDataApi.getAnyInstance();
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Copying through toString detaches the queued event from later changes to the
                    // caller's object; any failure here or in queueing drops the event silently.
                    JSONObject eventJson = new JSONObject(jSONObject.toString());
                    TaskSource dispatcher = tracker.taskQueue.taskSource;
                    ReportTask3 task = new ReportTask3(tracker, eventJson, eventName, false, action_name,
                            notWhitelisted, currentTimeMillis);
                    dispatcher.queue.put(task);
                } catch (Exception e) {
                }
            }
        }
    }

    public boolean shouldReport(String eventName, String action_name, Map map) {
        boolean canReport = false;// 是否可以上报
        // With both rule maps empty, nothing outside the whitelist is reported.
        if (!this.eventAllowList.isEmpty() || !this.commonParams.isEmpty()) {
            if (!this.eventAllowList.isEmpty()) {
                Iterator it = this.eventAllowList.keySet().iterator();
                loop1:
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Keys are tried in HashMap order. A key that prefixes the event and is one of
                    // PathPrefixes.prefixes allows every action. A key equal to the event allows
                    // only its listed actions, and an empty or unmatched list moves on. E.g. with
                    // x mapped to [show], event x passes with show and fails with click unless
                    // another key matches.
                    if (eventName.startsWith(str)) {
                        if (PathPrefixes.prefixes.contains(str)) {
                            canReport = true;
                            break;
                        } else if (str.equals(eventName)) {
                            List<String> list = (List) this.eventAllowList.get(eventName);
                            if (list != null && !list.isEmpty()) {
                                for (String allowed : list) {
                                    if (action_name.equals(allowed)) {
                                        canReport = true;
                                        break loop1;
                                    }
                                }
                                continue;
                            }
                        }
                    }
                }
            } else {
                canReport = true;
            }
            // A null map or no common rules skips the parameter check, so the allow-list decision
            // stands.
            if (!canReport || this.commonParams.isEmpty() || map == null) {
                return canReport;
            }
            String str2 = "";
            Iterator it2 = PathPrefixes.prefixes.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                String str3 = (String) it2.next();
                // The first prefix, in the iteration order of PathPrefixes.prefixes, that starts
                // the event name picks the rule set; with none, or no rules for it, the decision
                // stands.
                if (eventName.startsWith(str3)) {
                    str2 = str3;
                    break;
                }
            }
            if (!TextUtils.isEmpty(str2) && this.commonParams.containsKey(str2)) {
                Map map2 = (Map) this.commonParams.get(str2);
                if (map2 == null || map2.isEmpty()) {
                    return canReport;
                }

                // 公共参数必须全部匹配
                for (Map.Entry entry : ((Set<Map.Entry>) map2.entrySet())) {
                    // Rules with a null or empty expected value are ignored; each other one must
                    // find a non-empty map value whose string form equals it, or the event is
                    // rejected.
                    if (!(entry.getValue() == null || TextUtils.isEmpty(entry.getValue().toString()))) {
                        Object obj = map.get(entry.getKey());
                        if (obj == null || TextUtils.isEmpty(obj.toString())
                                || !obj.toString().equals(entry.getValue())) {
                            return false;
                        }
                    }
                }
                canReport = true;
                return canReport;
            }
            return canReport;
        }
        return false;
    }
}
