/*
 * Reports the SDK init result. It builds a JSON body with API version, SDK version, app id and
 * client id, posts it asynchronously on the background pool, and hands the reply to an adapter
 * that holds the init callback.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import org.json.JSONObject;

public class ReportPostTask implements Runnable {
    public final SdkInitializer outer;

    public ReportPostTask(SdkInitializer outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        PluginLoader stats = StatsHolder.instance;
        // Creates the stats holder's InitHelper the first time it is needed.
        if (stats.config == null) {
            stats.config = new InitHelper(stats);
        }
        InitHelper reporter = stats.config;
        InitCallback initCallback = outer.sdkConfig.initCallback;

        // 上报SDK初始化结果
        JSONObject body = new JSONObject();
        try {
            body.put("apiVer", "3.0");
            body.put("sdkVer", 310005);
            body.put("appId", SdkContext.config.deviceInfo.appId);
            body.put("uuid", SdkContext.config.deviceInfo.clientId);
        } catch (Exception ignored) {

        }

        StringBuilder s = new StringBuilder();
        reporter.getClass();
        TimedAdBase sdkConfig = SdkInitializer.instance.sdkConfig;
        // Uses the configured URL when it is non-empty and the default API host otherwise. The
        // init-result path is appended in both cases.
        String currentValue = !TextUtils.isEmpty(sdkConfig.currentUrl) ? sdkConfig.currentUrl : DefaultHosts.API_HOST;
        s.append(currentValue).append(EventNames.INIT_RESULT_PATH);

        HttpRequest2 req = new HttpRequest2(s.toString());
        req.method = "POST".toUpperCase();
        req.debug = false;
        req.async = true;
        // Sets the HEADER_ENCRYPTED header to 1 alongside the TableCodec-encoded body.
        req.headers.put(ParamKeys.HEADER_ENCRYPTED, "1");

        req.body = TableCodec.encodeString(body.toString());

        HttpRequestBuilder httpProvider = new HttpRequestBuilder(req);

        ReportCallbackAdapter jsonCallback = new ReportCallbackAdapter(this, initCallback);

        LoadTask task = new LoadTask(httpProvider, jsonCallback);

        BackgroundExecutor.POOL.execute(task);
    }
}
