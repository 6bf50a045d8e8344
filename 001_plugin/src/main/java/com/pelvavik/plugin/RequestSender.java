/*
 * A NetworkClient that POSTs JSON to the back end. postJson builds the URL from the stored base
 * URL, or the default one, plus the target path, and sets a header. Its body comes from
 * buildRequestBody, which wraps common app, device, network and SDK info together with the
 * caller's keys and encodes the text through TableCodec. The request runs as a LoadTask on
 * FileParseTaskPool's executor, with a LogDelegate around the caller's callback. init must run
 * first, because both methods dereference sdkConfig.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender implements NetworkClient {
    public InitHelper sdkConfig;

    @Override
    public void init(Context context, InitHelper sourceConfig) {
        this.sdkConfig = sourceConfig;
    }

    // The back end's address: the stored base URL, else the default one
    public static String baseUrl() {
        TimedAdBase sdkConfig = SdkInitializer.instance.sdkConfig;
        return !TextUtils.isEmpty(sdkConfig.currentUrl) ? sdkConfig.currentUrl : StringConstants.defaultBaseUrl;
    }

    public String buildRequestBody(JSONObject jsonObject) {
        // getClass on a null sdkConfig throws NullPointerException, so this fails before init.
        // Inside postJson that exception is swallowed and nothing is sent.
        this.sdkConfig.getClass();
        FusionControllerImpl globalConfig = SdkContext.config;
        globalConfig.getClass();
        JSONObject requestBody = new JSONObject();

        // A JSONException stops filling the common fields at that point, but the fields already
        // put are kept.
        try {
            requestBody.put("apiVer", globalConfig.deviceInfo.apiVersion);
            requestBody.put("src", "default");
            requestBody.put("app", globalConfig.manager.buildAppJson());
            requestBody.put("device", globalConfig.manager.buildDeviceJson());
            DeviceInfoReporter deviceInfo = globalConfig.manager;
            deviceInfo.getClass();
            JSONObject network = new JSONObject();
            network.put("ipAddr", deviceInfo.deviceInfo.ip);
            network.put("netType", deviceInfo.deviceInfo.netType);
            network.put("carrierType", deviceInfo.deviceInfo.carrierType);
            requestBody.put("network", network);
            requestBody.put("sdkInfo", globalConfig.manager.buildSdkJson());
        } catch (JSONException ignore) {}

        // The caller's keys are merged after the common fields through putJsonSafe. An exception
        // stops the copy at the failing key.
        if (jsonObject != null) {
            try {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    AdSdkHelper.putJsonSafe(requestBody, key, jsonObject.get(key));
                }
            } catch (Exception ignore) {}
        }

        // The returned body is the TableCodec encoding of the JSON text, not plain JSON.
        return TableCodec.encodeString(requestBody.toString());
    }

    @Override
    public void post(String targetHost, AdCallback sourceCallBack) {
        // Sends an empty JSON object, so the body holds only the common fields.
        postJson(targetHost, new JSONObject(), sourceCallBack);
    }

    @Override
    public void postJson(String targetHost, JSONObject jSONObject, AdCallback sourceCallBack) {
        try {
            StringBuilder sb = new StringBuilder();
            this.sdkConfig.getClass();
            TimedAdBase sdkConfig = SdkInitializer.instance.sdkConfig;
            sb.append(!TextUtils.isEmpty(sdkConfig.currentUrl) ? sdkConfig.currentUrl : StringConstants.defaultBaseUrl);
            // targetHost is appended with no separator, so it must supply any slash between itself
            // and the base URL.
            sb.append(targetHost);
            HttpRequest2 request = new HttpRequest2(sb.toString());
            request.method = "POST".toUpperCase();
            request.debug = false;
            // The request is marked async and runs on the pool, so postJson returns before any
            // response. The result reaches sourceCallBack through LogDelegate.
            request.async = true;
            String key = EncodedStrings.headerKey;
            this.sdkConfig.getClass();
            request.headers.put(key, "1");
            request.body = buildRequestBody(jSONObject);
            HttpRequestBuilder xmlBuilder = new HttpRequestBuilder(request);
            LogDelegate delegate = new LogDelegate(this, sourceCallBack);
            LoadTask task = new LoadTask(xmlBuilder, delegate);
            // Any failure while building or queuing the request is swallowed, and the callback is
            // then never called.
            FileParseTaskPool.executor.execute(task);
        } catch (Throwable th) {}
    }
}
