/*
 * Runs when one ad request level fails. It stamps the request record's end time, reports the
 * failure code and message with the layer index when reporting is enabled, and then moves the
 * level request on with the slot's ad callback.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * 失败处理
 */
public class FailureReporter implements Runnable {

    public final AdLoadDispatcher owner;
    public final int failCode;
    public final String failMessage;

    public FailureReporter(AdLoadDispatcher dispatcher, int code, String string) {
        super();
        owner = dispatcher;
        this.failCode = code;
        this.failMessage = string;
    }

    @Override
    public void run() {
        AdLoadDispatcher dispatcher = owner;
        AdContext2 context = dispatcher.slot;
        int failCode = this.failCode;
        String failMessage = this.failMessage;
        int layerIndex = dispatcher.index;
        AdRequestRecord callbackList = context.callbackList;
        // The end time is set before reporting and before proceed, so the record has a finish time
        // whether reporting is on or off.
        callbackList.endTime = System.currentTimeMillis();
        if (context.adWatcher.reportEnabled) {
            JSONObject json = new JSONObject();
            // The code and message are placed inside a nested failure object, not as top-level
            // event params.
            AdSdkHelper.putJsonSafe(json, "reqFailCode", failCode);
            AdSdkHelper.putJsonSafe(json, "reqFailMsg", failMessage);
            EventReporter2.reportWithContext("ctrl_bin_union", new EventParamsBuilder("fail")
                    .put("layer_index", layerIndex)
                    .put("failure", json)
                    .params, context, context.params);
        }
        LevelRequest levelRequest = dispatcher.request;
        int level = levelRequest.level;
        // Control moves on whether or not the failure was reported, so a failed level never stops
        // the chain here.
        levelRequest.proceed(context.adCallback);
    }
}
