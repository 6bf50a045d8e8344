/*
 * Runnable that copies one report's time, code, extra, flag, key and JSON data into a new
 * EventArgs and dispatches it through the owning SensorsDataApi's message handler. Any exception
 * during dispatch is swallowed.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

public class ReportTask3 implements Runnable {

    public final SensorsDataApi owner;
    public final JSONObject data;
    public final String key;
    public final boolean flag;
    public final String extra;
    public final int code;
    public final long time;

    /**
     * The ad position id is stored as key, and the sold flag as flag.
     */
    public ReportTask3(SensorsDataApi api, JSONObject data,
                       String adpId, boolean isSold, String extra, int code,
                       long time) {
        owner = api;
        this.data = data;
        key = adpId;
        flag = isSold;
        this.extra = extra;
        this.code = code;
        this.time = time;
    }

    @Override
    public void run() {
        try {
            JSONObject info = data;
            EventArgs args = new EventArgs();
            args.time = time;
            args.code = code;
            args.extra = extra;
            args.flag = flag;
            args.key = key;
            args.data = info;
            owner.messageHandler.dispatch(args);
        } catch (Exception unused) {
        }
    }
}
